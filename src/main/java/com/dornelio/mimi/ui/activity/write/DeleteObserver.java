/*
 * Reports a delete request's result to the write view. Any successful response triggers
 * onDeleteSuccess whatever its payload, and a server error triggers onDeleteFailed after the base
 * handling, dropping the code and message.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

 class DeleteObserver extends VObserver<BaseResponse> {
        final WritePresenter presenter;

        DeleteObserver(WritePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            presenter.view.onDeleteSuccess();
        }

        @Override
        public void handleServerError(int code, String message) {
            super.handleServerError(code, message);
            presenter.view.onDeleteFailed();
        }
    }
