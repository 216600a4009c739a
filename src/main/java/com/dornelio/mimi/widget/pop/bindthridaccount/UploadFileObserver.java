/*
 * Forwards a file-upload result to the presenter's view, cast to View2: success hands the
 * response's FileIdBean to onUploadSuccess, and a server error runs the parent handling first,
 * then onUploadFailure with the same code and message.
 */
package com.dornelio.mimi.widget.pop.bindthridaccount;

import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class UploadFileObserver extends VObserver<BaseResponse<FileIdBean>> {
    final BindThridAccountPresenter presenter;

    UploadFileObserver(BindThridAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<FileIdBean> baseResponse) {
        ((BindThridAccountContract.View2) presenter.view).onUploadSuccess(baseResponse.getData());
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);

        ((BindThridAccountContract.View2) presenter.view).onUploadFailure(code, message);
    }
}
