/*
 * Delivers the result of WriteQZPresenter.uploadFiles to the view: success calls onChunkUploaded,
 * and a server error goes to the base VObserver and then to onCommitError with its code and
 * message.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.base.BaseResponse;

class CommitObserver extends com.dornelio.mimi.net.VObserver<BaseResponse> {

    final WriteQZPresenter presenter;

    CommitObserver(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        presenter.view.onChunkUploaded();
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        presenter.view.onCommitError(code, message);
    }
}
