/*
 * Receives the letter-set history request and passes the response's list to the view's
 * showHistory. On a server error only the base VObserver handling runs, and the view gets no error
 * call.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.history.HistroyBean;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class HistoryObserver extends VObserver<BaseResponse<List<HistroyBean>>> {
    final AnonymousPresenter presenter;

    HistoryObserver(AnonymousPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<HistroyBean>> response) {
        presenter.view.showHistory(response.getData());
    }

    @Override
    public void handleServerError(int statusCode, String message) {
        super.handleServerError(statusCode, message);
    }
}
