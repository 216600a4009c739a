/*
 * Delivers the balance request's outcome to the write view. On success the payload goes to
 * showBalance, and on a server error the code and message go to showBalanceError.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

 class BalanceObserver extends VObserver<BaseResponse<BalanceBean>> {
        final WritePresenter presenter;

        BalanceObserver(WritePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<BalanceBean> balanceBeanBaseResponse) {
            presenter.view.showBalance(balanceBeanBaseResponse.getData());
        }

        @Override
        public void handleServerError(int code, String message) {
            // Base handling runs first, so the view reacts only after VObserver's own error work.
            super.handleServerError(code, message);
            presenter.view.showBalanceError(code, message);
        }
    }
