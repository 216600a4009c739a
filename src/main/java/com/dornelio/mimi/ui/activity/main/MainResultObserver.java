/*
 * Passes the result of a BaseResponse request on to the presenter's view, cast to
 * MainContract.View2. A success calls onRequestSuccess, and a server error code calls
 * onRequestFailed with that code and message.
 */
package com.dornelio.mimi.ui.activity.main;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class MainResultObserver extends VObserver<BaseResponse> {

    final MainPresenter presenter;

    MainResultObserver(MainPresenter mainPresenter) {
        super();
        this.presenter = mainPresenter;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        ((MainContract.View2) presenter.view).onRequestSuccess();
    }

    @Override
    public void handleServerError(int errorCode, String errorMsg) {
        // VObserver's own server-error handling runs first, before the view hears of the failure.
        super.handleServerError(errorCode, errorMsg);
        ((MainContract.View2) presenter.view).onRequestFailed(errorCode, errorMsg);
    }
}
