/*
 * Relays the coin unlock result to NoVipUnlockPresenter's view: success calls onUnlockSuccess
 * without reading the response, and a server error reaches onUnlockError after the base observer
 * handles it.
 */
package com.dornelio.mimi.widget.pop.unlock;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class NoVipUnlockObserver extends VObserver<BaseResponse> {
    final NoVipUnlockPresenter presenter;

    NoVipUnlockObserver(NoVipUnlockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onUnlockSuccess();
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onUnlockError(code, msg);
    }
}
