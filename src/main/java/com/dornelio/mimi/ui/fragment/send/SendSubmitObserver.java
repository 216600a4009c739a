/*
 * Handles the reply to the presenter's sendLetter call, which the model sends to the ApiService
 * updateLetter endpoint. Success calls the view's onSendSuccess, and a server error calls
 * onSendError after the base handling.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SendSubmitObserver extends VObserver<BaseResponse> {

    final SendPresenter presenter;

    SendSubmitObserver(SendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onSendSuccess();
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onSendError(code, msg);
    }
}
