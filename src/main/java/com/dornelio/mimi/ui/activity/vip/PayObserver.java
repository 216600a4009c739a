/*
 * Passes the payment request's result to the view. On success the WEXModel payload goes to
 * showPayInfo, which starts the payment. On a server error the VObserver base handler runs before
 * showPayError gets the code and message.
 */
package com.dornelio.mimi.ui.activity.vip;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.VObserver;

class PayObserver extends VObserver<BaseResponse<WEXModel>> {
    final VipPresenter presenter;

    PayObserver(VipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<WEXModel> wexModelBaseResponse) {
        presenter.view.showPayInfo(wexModelBaseResponse.getData());
    }

    @Override
    public void handleServerError(int errorCode, String errorMsg) {
        super.handleServerError(errorCode, errorMsg);
        presenter.view.showPayError(errorCode,errorMsg);
    }
}
