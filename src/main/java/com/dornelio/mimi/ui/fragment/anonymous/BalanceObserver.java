/*
 * Receives the wallet balance request. On success the response's data goes to the view's
 * showBalance. On a server error the base VObserver handling runs first, and then onBalanceError
 * gets the same code and message.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class BalanceObserver extends VObserver<BaseResponse<BalanceBean>> {
    final AnonymousPresenter presenter;

    BalanceObserver(AnonymousPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<BalanceBean> response) {
        presenter.view.showBalance(response.getData());
    }

    @Override
    public void handleServerError(int statusCode, String message) {
        super.handleServerError(statusCode, message);
        presenter.view.onBalanceError(statusCode,message);
    }
}
