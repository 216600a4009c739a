/*
 * Passes the option list inside a successful response to the view's showTopOptions. A server error
 * is passed to onOptionsError with its code and message after the base VObserver handling has run.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class OptionsObserver extends VObserver<BaseResponse<List<OptionsBean>>> {
    final WriteQZPresenter presenter;
    OptionsObserver(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<OptionsBean>> data) {
        presenter.view.showTopOptions(data.getData());
    }

    @Override
    public void handleServerError(int errorCode, String message) {
        super.handleServerError(errorCode, message);
        presenter.view.onOptionsError(errorCode, message);
    }
}
