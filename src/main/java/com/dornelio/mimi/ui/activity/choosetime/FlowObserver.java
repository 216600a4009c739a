/*
 * Reports the result of payTime to the ChooseTImePresenter's view: onFlowSuccess on success, or
 * onFlowError with the code and message after the base server-error handling.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class FlowObserver extends VObserver<BaseResponse> {
    final ChooseTImePresenter presenter;

    FlowObserver(ChooseTImePresenter chooseTImePresenter) {
        presenter = chooseTImePresenter;
    }

    @Override
    public void onSuccess(BaseResponse t) {
        presenter.mRootView.onFlowSuccess();
    }


    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.mRootView.onFlowError(code, msg);
    }
}
