/*
 * Reports a multipart file upload. Success only signals onUploadSuccess because the raw reply is
 * not read, and a server error runs VObserver's handling before onUploadFailed gets the code and
 * message.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

 class UploadObserver extends VObserver<BaseResponse> {
        final WritePresenter presenter;

        UploadObserver(WritePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            presenter.view.onUploadSuccess();
        }

        @Override
        public void handleServerError(int code, String message) {
            super.handleServerError(code, message);
            presenter.view.onUploadFailed(code,message);
        }
    }
