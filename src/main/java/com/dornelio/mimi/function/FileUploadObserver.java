/*
 * Delivers the result of WriteQZPresenter.uploadFile: the FileIdBean carried in the response data
 * goes to the view's onFileUploaded, and a server error goes to the base VObserver and then to
 * onFileUploadError.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.base.BaseResponse;

class FileUploadObserver extends com.dornelio.mimi.net.VObserver<BaseResponse<FileIdBean>> {

    final WriteQZPresenter presenter;

    FileUploadObserver(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<FileIdBean> response) {
        presenter.view.onFileUploaded(response.getData());
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        presenter.view.onFileUploadError(code, message);
    }
}
