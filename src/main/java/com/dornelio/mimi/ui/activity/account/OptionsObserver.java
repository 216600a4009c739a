/*
 * Delivers the OptionsBean list from a response to the AccountPresenter's root view through
 * showOptions, and reports a server error through onRequestFailed instead.
 */
package com.dornelio.mimi.ui.activity.account;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class OptionsObserver extends VObserver<BaseResponse<List<OptionsBean>>> {
    final AccountPresenter presenter;

    OptionsObserver(AccountPresenter accountPresenter) {
        presenter = accountPresenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<OptionsBean>> response) {
        presenter.mRootView.showOptions(response.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        // Calling super first keeps the shared VObserver error handling, and then the view's
        // onRequestFailed gets the same code and message.
        super.handleServerError(code, msg);
        presenter.mRootView.onRequestFailed(code, msg);
    }
}
