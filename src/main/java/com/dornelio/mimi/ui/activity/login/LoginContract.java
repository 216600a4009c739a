/*
 * Defines the login screen's MVP contract. The presenter sends codes and logs in, and the model
 * returns Retrofit observables for both calls. The view receives the success, code-error and toast
 * callbacks that LoginObserver and SendCodeObserver make.
 */
package com.dornelio.mimi.ui.activity.login;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.LoginBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface LoginContract {

    interface Presenter extends BaseContract.IPresenter<LoginView> {
        void sendCode(String phone);
        void login(Map<String, String> params);

    }

    interface LoginView extends BaseContract.BaseView {
        void onLoginSuccess(LoginBean result);

        void onSendCodeSuccess(String msg);

        void showCodeError(int errorCode, String errorMsg);
        void showToast(int errorCode,String msg);

    }

    interface LoginModel extends BaseContract.BaseModel {
        /**
         * SendCodeObserver reads only the message of this response, not its list payload.
         */
        Observable<BaseResponse<List<String>>> sendCode(String phone);
        Observable<BaseResponse<LoginBean>> login(Map<String, String> params);
    }
}
