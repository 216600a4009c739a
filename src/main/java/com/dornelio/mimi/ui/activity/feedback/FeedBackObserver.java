/*
 * Receives the feedback submit response for FeedBackPresenter and reports back by casting the
 * presenter's view field to FeedBackView. A success opens the commit popup. A server error first
 * runs the base VObserver handling, then passes the code and message to onSubmitError.
 */
package com.dornelio.mimi.ui.activity.feedback;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class FeedBackObserver extends VObserver<BaseResponse> {
    final FeedBackPresenter presenter;

    FeedBackObserver(FeedBackPresenter feedBackPresenter) {
        this.presenter = feedBackPresenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ((FeedBackConstract.FeedBackView) presenter.view).showCommitPop();
    }

    @Override
    public void handleServerError(int errorCode, String message) {
        super.handleServerError(errorCode, message);
        ((FeedBackConstract.FeedBackView) presenter.view).onSubmitError(errorCode, message);
    }
}
