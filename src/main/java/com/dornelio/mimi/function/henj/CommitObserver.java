/*
 * Passes one request's outcome to the presenter's view, cast to View2. A success, whose body is
 * ignored, triggers splitAndCheckChunks. A server error first gets VObserver's base handling and
 * then goes to onFileExists.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class CommitObserver extends VObserver<BaseResponse> {
    final HenJCommitPresenter presenter;

    CommitObserver(HenJCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ((HenJCommitContract.View2) presenter.view).splitAndCheckChunks();
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        ((HenJCommitContract.View2) presenter.view).onFileExists(code, message);
    }
}
