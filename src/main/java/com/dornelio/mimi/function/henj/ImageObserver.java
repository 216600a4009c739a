/*
 * On success, with the body ignored, tells the presenter's view, cast to View2, to upload the next
 * chunk. On a server error, VObserver's own handling runs first and the view then gets
 * onCheckFileError.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ImageObserver extends VObserver<BaseResponse> {
    final HenJCommitPresenter presenter;

    ImageObserver(HenJCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ((HenJCommitContract.View2) presenter.view).uploadNextChunk();
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        ((HenJCommitContract.View2) presenter.view).onCheckFileError(code, message);
    }
}
