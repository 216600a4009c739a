/*
 * Passes a request's result to the presenter's view. Success calls onPayComplete and ignores the
 * response data. A server error goes to onPostError with its code and message.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ActionResultObserver extends VObserver<BaseResponse> {
    final WriteQZPresenter presenter;
    ActionResultObserver(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onPayComplete();
    }

    @Override
    public void handleServerError(int errorCode, String message) {
        // The base VObserver handling runs first, so the view is told after it.
        super.handleServerError(errorCode, message);
        presenter.view.onPostError(errorCode, message);
    }
}
