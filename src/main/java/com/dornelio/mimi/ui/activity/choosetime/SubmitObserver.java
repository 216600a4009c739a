/*
 * Reports the result of submitTime to the ChooseTImePresenter's view. It calls onSubmitSuccess on
 * success, or onSubmitError with the code and message after VObserver's own server-error handling.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SubmitObserver extends VObserver<BaseResponse> {
    final ChooseTImePresenter presenter;

    SubmitObserver(ChooseTImePresenter chooseTImePresenter) {
        this.presenter = chooseTImePresenter;
    }

    @Override
    public void onSuccess(BaseResponse t) {
            presenter.mRootView.onSubmitSuccess();
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.mRootView.onSubmitError(code, msg);
    }
}
