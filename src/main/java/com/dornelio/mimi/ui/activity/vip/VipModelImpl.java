/*
 * Implements VipModel by passing each call to the API service from RetrofitHelper's singleton. It
 * adds no threading of its own, so scheduling is left to the presenter.
 */
package com.dornelio.mimi.ui.activity.vip;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public class VipModelImpl implements VipContract.VipModel {

    @Override
    public Observable<BaseResponse<WEXModel>> pay(Map<String, String> params) {
        // The params map goes to recharge unchanged.
        return RetrofitHelper.getInstance().getApiService().recharge(params);
    }

    @Override
    public Observable<BaseResponse<SelfUserBean>> getSelfUser(String userId) {
        return RetrofitHelper.getInstance().getApiService().getUser(userId);
    }

    @Override
    public Observable<BaseResponse<List<OptionsBean>>> getOptions(String userId) {
        // The argument is forwarded to getItemsByType, so it works as an item type, such as the
        // "vip" value that VipActivity sends.
        return RetrofitHelper.getInstance().getApiService().getItemsByType(userId);
    }
}
