/*
 * Reports the result of ReceivePresenter.thumbUp, which ReceiveModelImpl sends to
 * deleteMailboxLetter, as a delete. Success calls showDeleteSuccess, and a server error calls
 * showDeleteFail after VObserver's own handling.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ReceiveRemoveObserver extends VObserver<BaseResponse> {

    final ReceivePresenter presenter;

    ReceiveRemoveObserver(ReceivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        presenter.view.showDeleteSuccess();
    }

    @Override
    public void handleServerError(int code, String serverMsg) {
        super.handleServerError(code, serverMsg);
        presenter.view.showDeleteFail();
    }
}
