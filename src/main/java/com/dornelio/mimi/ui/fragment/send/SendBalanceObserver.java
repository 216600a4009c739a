/*
 * Observer that SendPresenter.loadBalance subscribes. Success passes the unwrapped BalanceBean to
 * the view's showBalance. A server error runs the base VObserver handling and then onBalanceError
 * with the same code and message.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SendBalanceObserver extends VObserver<BaseResponse<BalanceBean>> {

    final SendPresenter presenter;

    SendBalanceObserver(SendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<BalanceBean> data) {
        presenter.view.showBalance(data.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onBalanceError(code, msg);
    }
}
