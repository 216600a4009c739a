/*
 * Receives the options list fetched for a fromId and passes the response's data to the view's
 * showOptions. On a server error the base VObserver handling runs first, and then onOptionsError
 * gets the code and message.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class OptionsObserver extends VObserver<BaseResponse<List<OptionsBean>>> {
    final AnonymousPresenter presenter;

    OptionsObserver(AnonymousPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<OptionsBean>> response) {
        presenter.view.showOptions(response.getData());
    }

    @Override
    public void handleServerError(int statusCode, String message) {
        super.handleServerError(statusCode, message);
        presenter.view.onOptionsError(statusCode,message);
    }
}
