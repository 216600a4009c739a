/*
 * Relays the wallet balance response to NoVipUnlockPresenter's view: on success the unwrapped
 * BalanceBean goes to onBalanceLoaded, and a server error goes to onBalanceError after the base
 * handling.
 */
package com.dornelio.mimi.widget.pop.unlock;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class BalanceObserver extends VObserver<BaseResponse<BalanceBean>> {
    final NoVipUnlockPresenter presenter;

    BalanceObserver(NoVipUnlockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<BalanceBean> data) {
        presenter.view.onBalanceLoaded(data.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onBalanceError(code, msg);
    }
}
