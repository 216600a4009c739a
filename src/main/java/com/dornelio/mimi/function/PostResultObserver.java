/*
 * Delivers the result of WriteQZPresenter.postLetter: success calls the view's onPostSuccess, and
 * a server error, after the base VObserver handles it, calls onFileExists with its code and
 * message.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.base.BaseResponse;

class PostResultObserver extends com.dornelio.mimi.net.VObserver<BaseResponse> {

    final WriteQZPresenter presenter;

    PostResultObserver(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        presenter.view.onPostSuccess();
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        presenter.view.onFileExists(code, message);
    }
}
