/*
 * Hands the BalanceBean data of a balance response to the ChooseTImePresenter's view through
 * showBalance. Server errors go to onBalanceError after VObserver's own handling.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ChooseBalanceObserver extends VObserver<BaseResponse<BalanceBean>> {
    final ChooseTImePresenter presenter;

    ChooseBalanceObserver(ChooseTImePresenter chooseTImePresenter) {
        presenter = chooseTImePresenter;

    }

    @Override
    public void onSuccess(BaseResponse<BalanceBean> t) {
        presenter.mRootView.showBalance(t.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        // The server code reaches the view as the resId parameter that
        // ChooseTimeView.onBalanceError declares.
        presenter.mRootView.onBalanceError(code, msg);
    }
}
