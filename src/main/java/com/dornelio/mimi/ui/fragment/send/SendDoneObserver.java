/*
 * Reports success of the presenter's deleteLetter call to the view through onDeleteSuccess. Its
 * error override only runs the base VObserver handling, so the view gets no error callback for
 * this call.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SendDoneObserver extends VObserver<BaseResponse> {

    final SendPresenter presenter;

    SendDoneObserver(SendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onDeleteSuccess();
    }


    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
    }
}
