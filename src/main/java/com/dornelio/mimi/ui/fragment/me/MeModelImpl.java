/*
 * Fetches a user for the personal page through the shared RetrofitHelper API service and returns
 * its Observable unchanged for the presenter to schedule.
 */
package com.dornelio.mimi.ui.fragment.me;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;

public class MeModelImpl implements MeContract.MeModel {
    @Override
    public Observable<BaseResponse<SelfUserBean>> getSelfUser(String userId) {
        return RetrofitHelper.getInstance().getApiService().getUser(userId);
    }
}
