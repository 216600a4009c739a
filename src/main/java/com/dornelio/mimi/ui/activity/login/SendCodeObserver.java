/*
 * Receives the send-code response. On success it passes the server message to onSendCodeSuccess,
 * which does nothing in LoginActivity. Server errors are toasted through showToast after the base
 * handling runs.
 */
package com.dornelio.mimi.ui.activity.login;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SendCodeObserver extends VObserver<BaseResponse> {
    final LoginPresenter presenter;

    SendCodeObserver(LoginPresenter loginPresenter) {
        presenter=loginPresenter;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        presenter.view.onSendCodeSuccess(result.getMessage());
    }

    @Override
    public void handleServerError(int errorCode, String errorMsg) {
        super.handleServerError(errorCode, errorMsg);
        presenter.view.showToast(errorCode,errorMsg);

    }
}
