/*
 * Delivers the result of WriteQZPresenter.clearLetters to the presenter's view: onClearSuccess
 * when the request succeeds, and onClearError after the base VObserver has handled a server error.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ClearObserver extends VObserver<BaseResponse> {

    final WriteQZPresenter presenter;

    ClearObserver(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {

        presenter.view.onClearSuccess();
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        presenter.view.onClearError();
    }
}
