/*
 * Delivers the options list from the response to onOptions. On a server error it runs the base
 * VObserver handling first, then reports the code and message to onOptionsError, which the
 * activity leaves empty.
 */
package com.dornelio.mimi.ui.activity.guizu;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class VipListObserver extends VObserver<BaseResponse<List<OptionsBean>>> {
    final GuiZuPresenter presenter;

    VipListObserver(GuiZuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<OptionsBean>> listBaseResponse) {
        ((GuiZuConstract.GuiZuView) presenter.view).onOptions(listBaseResponse.getData());
    }

    @Override
    public void handleServerError(int errorCode, String message) {
        super.handleServerError(errorCode, message);
        ((GuiZuConstract.GuiZuView) presenter.view).onOptionsError(errorCode, message);
    }

}
