/*
 * Reports the outcome of a cancel request to the ChooseTImePresenter's view: onCancelSuccess on
 * success, or onCancelError after the base handling of a server error.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class CancelObserver extends VObserver<BaseResponse> {
    final ChooseTImePresenter presenter;

    CancelObserver(ChooseTImePresenter chooseTImePresenter) {
        presenter = chooseTImePresenter;
    }

    @Override
    public void onSuccess(BaseResponse t) {
        presenter.mRootView.onCancelSuccess();

    }


    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        // The view gets no code or message here, unlike the other choose-time observers.
        presenter.mRootView.onCancelError();
    }
}
