/*
 * On success the view, cast to View2, is told to uploadChunk and the response body is ignored. A
 * server error runs VObserver's base handling and then reaches the view's onChunkExists with its
 * code and message.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SubmitObserver extends VObserver<BaseResponse> {
    final HenJCommitPresenter presenter;

    SubmitObserver(HenJCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ((HenJCommitContract.View2) presenter.view).uploadChunk();
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        ((HenJCommitContract.View2) presenter.view).onChunkExists(code, message);
    }
}
