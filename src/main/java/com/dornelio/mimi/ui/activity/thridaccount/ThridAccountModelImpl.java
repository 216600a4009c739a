/*
 * Supplies the bind-info request as the Observable from the API service's getBindInfo, taken from
 * the RetrofitHelper singleton, with userId passed through unchanged.
 */
package com.dornelio.mimi.ui.activity.thridaccount;

import com.dornelio.mimi.bean.BindInfoBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;
import io.reactivex.Observable;

public class ThridAccountModelImpl implements ThridAccountConstract.ThridAccountModel {
    @Override
    public Observable<BaseResponse<BindInfoBean>> loadBindInfo(String userId) {
        return RetrofitHelper.getInstance().getApiService().getBindInfo(userId);
    }
}
