/*
 * Hands the wallet-balance response from DoubleBtnPopPresenter.requestBalance to the presenter's
 * view. On success the data payload goes to showBalance. Server errors first run the base handler,
 * then reach showBalanceError.
 */
package com.dornelio.mimi.widget.pop.remail;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class BalanceObserver extends VObserver<BaseResponse<BalanceBean>> {
    final DoubleBtnPopPresenter presenter;

    BalanceObserver(DoubleBtnPopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<BalanceBean> balanceBeanBaseResponse) {
        presenter.view.showBalance(balanceBeanBaseResponse.getData());
    }

    @Override
    public void handleServerError(int errorCode, String msg) {
        super.handleServerError(errorCode, msg);
        presenter.view.showBalanceError(errorCode, msg);
    }
}
