/*
 * Handles the file-id upload reply. On success the FileIdBean payload goes to onFileUploaded, and
 * on a server error VObserver's handling runs before onFileIdFailed gets the code and message.
 * Unlike UploadObserver, this observer forwards a payload.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

 class FileIdObserver extends VObserver<BaseResponse<FileIdBean>> {
        final WritePresenter presenter;

        FileIdObserver(WritePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<FileIdBean> fileIdBeanBaseResponse) {
            presenter.view.onFileUploaded(fileIdBeanBaseResponse.getData());
        }

        @Override
        public void handleServerError(int code, String message) {
            super.handleServerError(code, message);
            presenter.view.onFileIdFailed(code, message);
        }
    }
