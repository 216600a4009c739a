/*
 * Hands the WEXModel data of a successful response to the AccountPresenter's root view through
 * showPayHtml, and reports server errors to the view's onNetworkError.
 */
package com.dornelio.mimi.ui.activity.account;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.VObserver;

class WexObserver extends VObserver<BaseResponse<WEXModel>> {
    final AccountPresenter presenter;

    WexObserver(AccountPresenter accountPresenter) {
        this.presenter = accountPresenter;
    }

    @Override
    public void onSuccess(BaseResponse<WEXModel> response) {
        presenter.mRootView.showPayHtml(response.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        // Super runs first so the base error handling still happens before the view gets the code
        // and message.
        super.handleServerError(code, msg);
        presenter.mRootView.onNetworkError(code, msg);
    }
}
