/*
 * Relays a share request result to SharePresenter's view: success passes the whole response to
 * onShareLimitReached, and a server error goes to onShareInfoError after the base handling runs.
 */
package com.dornelio.mimi.widget.pop.share;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ShareCallbackObserver extends VObserver<BaseResponse> {
    final SharePresenter presenter;

    ShareCallbackObserver(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onShareLimitReached(data);
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onShareInfoError(code,msg);
    }
}
