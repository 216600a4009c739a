/*
 * Handles the reply to the presenter's cancelLetter call, which the model sends to the ApiService
 * deleteLetter endpoint. Success reaches the view as onCancelSuccess, and a server error reaches
 * it as onCancelError after the base handling.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SendLetterObserver extends VObserver<BaseResponse> {

    final SendPresenter presenter;

    SendLetterObserver(SendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onCancelSuccess();
    }


    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onCancelError(code, msg);
    }
}
