/*
 * Relays the wallet response to the reply pop: on success it passes the response data to
 * showBalance, and on a server error it runs the base handling first, then calls showBalanceError
 * with the code and message.
 */
package com.dornelio.mimi.widget.pop.huifu;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class BalanceSubscriber extends VObserver<BaseResponse<BalanceBean>> {
    final HuiFuPresenter presenter;

    BalanceSubscriber(HuiFuPresenter huiFuPresenter) {
        this.presenter = huiFuPresenter;
    }

    @Override
    public void onSuccess(BaseResponse<BalanceBean> balanceBeanBaseResponse) {
        presenter.view.showBalance(balanceBeanBaseResponse.getData());
    }

    @Override
    public void handleServerError(int errorCode, String errorMsg) {
        super.handleServerError(errorCode, errorMsg);
        presenter.view.showBalanceError(errorCode,errorMsg);
    }
}
