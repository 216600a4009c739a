/*
 * Relays the report response to the presenter's view. Success calls showSuccess without reading
 * the body. A server error runs the base VObserver handling first, then showError with the code
 * and message.
 */
package com.dornelio.mimi.ui.activity.tip;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class TipObserver extends VObserver<BaseResponse> {

    final TipPresenter presenter;

    TipObserver(TipPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse bookListResponse) {
        presenter.mView.showSuccess();
    }

    @Override
    public void handleServerError(int errorCode, String message) {
        super.handleServerError(errorCode, message);
        presenter.mView.showError(errorCode, message);
    }
}
