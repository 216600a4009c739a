/*
 * Receives the login response. On success it passes the data to the view's onLoginSuccess. Server
 * errors go through the base handling first and then to showCodeError.
 */
package com.dornelio.mimi.ui.activity.login;

import com.dornelio.mimi.bean.LoginBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class LoginObserver extends VObserver<BaseResponse<LoginBean>> {

    final LoginPresenter presenter;

    LoginObserver(LoginPresenter loginPresenter) {
        presenter=loginPresenter;
    }

    @Override
    public void onSuccess(BaseResponse<LoginBean> result) {
        // presenter.view is the LoginActivity given to LoginPresenter's constructor, which saves
        // the token and user from this data.
        presenter.view.onLoginSuccess(result.getData());
    }

    @Override
    public void handleServerError(int errorCode, String errorMsg) {
        super.handleServerError(errorCode, errorMsg);
        presenter.view.showCodeError(errorCode,errorMsg);
    }
}
