/*
 * Handles the reply to the presenter's updateSettings call. Success calls the view's
 * onUpdateSuccess. A server error runs the base VObserver handling and then onUpdateError with the
 * same code and message.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SendFlagObserver extends VObserver<BaseResponse> {

    final SendPresenter presenter;

    SendFlagObserver(SendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onUpdateSuccess();
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onUpdateError(code, msg);
    }
}
