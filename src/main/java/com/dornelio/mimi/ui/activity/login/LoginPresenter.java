/*
 * Runs the login screen's two requests. Each takes the model's Observable, applies the shared
 * scheduler transformer, binds it with bindLifecycle and subscribes an observer that reports back
 * to the view.
 */
package com.dornelio.mimi.ui.activity.login;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView, LoginContract.LoginModel> implements LoginContract.Presenter {


    public LoginPresenter(LoginContract.LoginView v, LoginContract.LoginModel h) {
        super(v, h);
    }

    @Override
    public void sendCode(String phone) {
        // Called by GetCodeClickListener with a number already stripped of spaces.
        model.sendCode(phone).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle()).subscribe(new SendCodeObserver(this));
    }


    @Override
    public void login(Map<String, String> map) {
        // The map built by LoginClickListener is passed through unchanged.
        model.login(map).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle()).subscribe(new LoginObserver(this));
    }
}
