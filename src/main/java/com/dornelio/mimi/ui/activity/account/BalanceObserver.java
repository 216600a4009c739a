/*
 * Delivers a balance response to the AccountPresenter's root view: a success passes the response
 * data to showBalance, and a server error goes to showErrorMessage.
 */
package com.dornelio.mimi.ui.activity.account;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class BalanceObserver extends VObserver<BaseResponse<BalanceBean>> {
    final AccountPresenter presenter;

    BalanceObserver(AccountPresenter accountPresenter) {
        this.presenter = accountPresenter;
    }

    @Override
    public void onSuccess(BaseResponse<BalanceBean> response) {
        presenter.mRootView.showBalance(response.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        // The base handling runs first, so VObserver's shared server-error behavior still happens
        // before the view is told.
        super.handleServerError(code, msg);
        presenter.mRootView.showErrorMessage(code, msg);
    }
}
