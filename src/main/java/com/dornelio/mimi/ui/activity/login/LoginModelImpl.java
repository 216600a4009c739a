/*
 * Supplies the login screen's network calls by forwarding each one to the shared Retrofit API
 * service. Each call returns an Observable that LoginPresenter composes and subscribes to.
 */
package com.dornelio.mimi.ui.activity.login;

import com.dornelio.mimi.bean.LoginBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class LoginModelImpl implements LoginContract.LoginModel {
    private String tag = "LoginModel";

    @Override
    public Observable<BaseResponse<List<String>>> sendCode(String phone) {
        return RetrofitHelper.getInstance().getApiService().sendSms(phone);
    }

    @Override
    public Observable<BaseResponse<LoginBean>> login(Map<String, String> map) {
        return RetrofitHelper.getInstance().getApiService().login(map);
    }
}
