/*
 * Implements AccountApi by delegating each call to the API service from the RetrofitHelper
 * singleton. pay maps to recharge, getUserInfo to getUser, getBalance to getWallet and getOptions
 * to getItemsByType. The Observables are returned unchanged, leaving threading and subscription to
 * AccountPresenter.
 */
package com.dornelio.mimi.ui.activity.account;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public class AccountRemoteApi implements AccountContract.AccountApi {

    @Override
    public Observable<BaseResponse<WEXModel>> pay(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().recharge(params);
    }

    @Override
    public Observable<BaseResponse<SelfUserBean>> getUserInfo(String id) {
        return RetrofitHelper.getInstance().getApiService().getUser(id);
    }

    @Override
    public Observable<BaseResponse<BalanceBean>> getBalance() {
        return RetrofitHelper.getInstance().getApiService().getWallet();
    }

    @Override
    public Observable<BaseResponse<List<OptionsBean>>> getOptions(String s) {
        return RetrofitHelper.getInstance().getApiService().getItemsByType(s);
    }

}
