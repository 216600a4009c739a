/*
 * Observer for the pay request. Success hands the WEXModel data to the view's showWexPay; a server
 * error runs VObserver's handling first and then calls onPayError with the code and message.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.VObserver;

class WxPayObserver extends VObserver<BaseResponse<WEXModel>> {
    final WritePresenter presenter;

    WxPayObserver(WritePresenter writePresenter) {
        this.presenter = writePresenter;
    }

    @Override
    public void onSuccess(BaseResponse<WEXModel> wEXModelBaseResponse) {
        ((WriteConstract.WriteView) this.presenter.view).showWexPay(wEXModelBaseResponse.getData());
    }

    @Override
    public void handleServerError(int errorCode, String message) {
        super.handleServerError(errorCode, message);
        ((WriteConstract.WriteView) this.presenter.view).onPayError(errorCode, message);
    }
}
