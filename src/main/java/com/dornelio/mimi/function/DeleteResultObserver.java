/*
 * Delivers the result of WriteQZPresenter.deleteLetter to the view: onDeleteSuccess on success,
 * while a server error goes first to the base VObserver and then to onDeleteError with its code
 * and message.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.base.BaseResponse;

class DeleteResultObserver extends com.dornelio.mimi.net.VObserver<BaseResponse> {

    final WriteQZPresenter presenter;

    DeleteResultObserver(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        presenter.view.onDeleteSuccess();
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        presenter.view.onDeleteError(code, message);
    }
}
