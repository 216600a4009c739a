/*
 * Receives the tip request result for TipPresent: success calls the view's onTipSuccess, while a
 * server error is left to the base observer's handling alone and is not forwarded to the view
 * here.
 */
package com.dornelio.mimi.widget.pop.tip;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class TipObserver extends VObserver<BaseResponse> {
    final TipPresent presenter;

    TipObserver(TipPresent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onTipSuccess();
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
    }
}
