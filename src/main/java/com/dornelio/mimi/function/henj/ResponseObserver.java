/*
 * A success hands the whole response to the view's onPublishSuccess. A server error goes to
 * onCommitError after VObserver's base handling. The presenter's view is cast to View2 at each
 * callback.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ResponseObserver extends VObserver<BaseResponse> {
    final HenJCommitPresenter presenter;

    ResponseObserver(HenJCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ((HenJCommitContract.View2) presenter.view).onPublishSuccess(response);
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        ((HenJCommitContract.View2) presenter.view).onCommitError(code, message);
    }
}
