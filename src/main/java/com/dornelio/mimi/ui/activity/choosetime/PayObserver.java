/*
 * Reports the result of updateTime, the presenter call that subscribes it, to the view:
 * onPaySuccess on success, or onPayError with the code and message after the base server-error
 * handling.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class PayObserver extends VObserver<BaseResponse> {
    final ChooseTImePresenter presenter;

    PayObserver(ChooseTImePresenter chooseTImePresenter) {
        presenter = chooseTImePresenter;
    }

    @Override
    public void onSuccess(BaseResponse t) {
        presenter.mRootView.onPaySuccess();
    }


    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.mRootView.onPayError(code, msg);
    }
}
