/*
 * Observer for the send request. Success asks the view to refresh; a server error runs VObserver's
 * handling and then reports the code and message to the view through onSendError.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SendObserver extends VObserver<BaseResponse> {
    final WritePresenter presenter;

    SendObserver(WritePresenter writePresenter) {
        this.presenter = writePresenter;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        ((WriteConstract.WriteView) this.presenter.view).onRefresh();
    }

    @Override
    public void handleServerError(int errorCode, String message) {
        super.handleServerError(errorCode, message);
        ((WriteConstract.WriteView) this.presenter.view).onSendError(errorCode, message);
    }
}
