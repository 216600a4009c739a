/*
 * Handles the pay-order response. The WEXModel in the data goes to onPayOrder, which starts
 * payment with its payHtml. A server error runs the base VObserver handling and then calls
 * onPayError with the code and message.
 */
package com.dornelio.mimi.ui.activity.guizu;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.VObserver;

class WexPayObserver extends VObserver<BaseResponse<WEXModel>> {
    final GuiZuPresenter presenter;

    WexPayObserver(GuiZuPresenter guiZuPresenter) {
        this.presenter = guiZuPresenter;
    }

    @Override
    public void onSuccess(BaseResponse<WEXModel> appBaseResponse) {
        ((GuiZuConstract.GuiZuView) presenter.view).onPayOrder(appBaseResponse.getData());
    }

    @Override
    public void handleServerError(int errorCode, String message) {
        super.handleServerError(errorCode, message);
        ((GuiZuConstract.GuiZuView) presenter.view).onPayError(errorCode, message);
    }
}
