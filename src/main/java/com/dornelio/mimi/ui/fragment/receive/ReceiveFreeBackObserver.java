/*
 * Delivers the Boolean answer of fetchFreeBackCount to the view's onWriteReady, and reports server
 * errors through getFreeBackCountFail.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ReceiveFreeBackObserver extends VObserver<BaseResponse<Boolean>> {

    final ReceivePresenter presenter;

    ReceiveFreeBackObserver(ReceivePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void handleServerError(int code, String serverMsg) {
        // super runs first, so the base error handling has finished before the view hears of the
        // failure.
        super.handleServerError(code, serverMsg);
        presenter.view.getFreeBackCountFail();
    }

    @Override
    public void onSuccess(BaseResponse<Boolean> baseResponse) {
        presenter.view.onWriteReady(baseResponse.getData());
    }


}
