/*
 * Takes responses of the type CommitModel.mergeFile returns and hands their FileIdBean data to the
 * view's onChunkMerged. On a server error, VObserver's base handling runs first and then
 * onUploadError receives the code and message.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class FileIdObserver extends VObserver<BaseResponse<FileIdBean>> {
    final HenJCommitPresenter presenter;

    FileIdObserver(HenJCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<FileIdBean> response) {
        ((HenJCommitContract.View2) presenter.view).onChunkMerged(response.getData());
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        ((HenJCommitContract.View2) presenter.view).onUploadError(code, message);
    }
}
