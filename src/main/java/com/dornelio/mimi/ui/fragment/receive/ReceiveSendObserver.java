/*
 * Handles the markRead result. Success calls the view's markLetterRead, and a server error, after
 * VObserver's handling, calls onRefreshDone instead.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ReceiveSendObserver extends VObserver<BaseResponse> {

    final ReceivePresenter presenter;

    ReceiveSendObserver(ReceivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        presenter.view.markLetterRead();
    }

    @Override
    public void handleServerError(int code, String serverMsg) {
        super.handleServerError(code, serverMsg);
        presenter.view.onRefreshDone();
    }
}
