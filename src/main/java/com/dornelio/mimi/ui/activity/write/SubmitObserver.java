/*
 * Reports a form submission. Success calls onSubmitSuccess and ignores the response body, while a
 * server error lets VObserver handle it first and then forwards the code and message to
 * onSubmitFailed.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

 class SubmitObserver extends VObserver<BaseResponse> {
        final WritePresenter presenter;

        SubmitObserver(WritePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            presenter.view.onSubmitSuccess();
        }

        @Override
        public void handleServerError(int code, String message) {
            super.handleServerError(code, message);
            presenter.view.onSubmitFailed(code, message);
        }
    }
