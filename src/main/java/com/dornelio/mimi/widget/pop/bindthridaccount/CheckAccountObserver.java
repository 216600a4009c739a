/*
 * Forwards a check request's result to the presenter's view, cast to View2: success calls
 * onCheckSuccess, and a server error runs the parent VObserver handling first, then onCheckFailure
 * with the same code and message.
 */
package com.dornelio.mimi.widget.pop.bindthridaccount;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class CheckAccountObserver extends VObserver<BaseResponse> {
    final BindThridAccountPresenter presenter;

    CheckAccountObserver(BindThridAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        ((BindThridAccountContract.View2) presenter.view).onCheckSuccess();
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);

        ((BindThridAccountContract.View2) presenter.view).onCheckFailure(code, message);
    }
}
