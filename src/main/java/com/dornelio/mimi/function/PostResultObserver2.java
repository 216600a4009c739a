/*
 * Reports the outcome of a request whose response data is ignored. Success calls the view's
 * onBatchBuySuccess. A server error goes to onSendError with its code and message, after
 * VObserver's own handling.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class PostResultObserver2 extends VObserver<BaseResponse> {
    final WriteQZPresenter presenter;
    PostResultObserver2(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onBatchBuySuccess();
    }

    @Override
    public void handleServerError(int errorCode, String message) {
        super.handleServerError(errorCode, message);
        presenter.view.onSendError(errorCode, message);
    }
}
