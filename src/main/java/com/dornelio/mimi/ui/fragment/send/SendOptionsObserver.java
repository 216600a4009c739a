/*
 * Handles the reply to the presenter's loadOptions call. Success passes the unwrapped list of
 * OptionsBean to the view's showOptions. A server error runs the base VObserver handling and then
 * onOptionsError with the same code and message.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class SendOptionsObserver extends VObserver<BaseResponse<List<OptionsBean>>> {

    final SendPresenter presenter;

    SendOptionsObserver(SendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<OptionsBean>> data) {
        presenter.view.showOptions(data.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onOptionsError(code, msg);
    }
}
