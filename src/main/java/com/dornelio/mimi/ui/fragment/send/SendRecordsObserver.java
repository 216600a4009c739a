/*
 * Handles the reply to the presenter's loadRecords call, which both refresh and load-more use.
 * Success passes the unwrapped TopBean to showRecords. A server error runs the base handling and
 * then onRecordsError with the code and message.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SendRecordsObserver extends VObserver<BaseResponse<TopBean>> {

    final SendPresenter presenter;

    SendRecordsObserver(SendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<TopBean> data) {
        presenter.view.showRecords(data.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onRecordsError(code, msg);
    }
}
