/*
 * Reports a profile update. Success calls onUpdateSuccess with no payload, and a server error
 * first goes through VObserver's handling, after which onUpdateFailed receives the code and
 * message.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

 class UpdateObserver extends VObserver<BaseResponse> {
        final WritePresenter presenter;

        UpdateObserver(WritePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            presenter.view.onUpdateSuccess();
        }

        @Override
        public void handleServerError(int code, String message) {
            super.handleServerError(code, message);
            presenter.view.onUpdateFailed(code, message);

        }
    }
