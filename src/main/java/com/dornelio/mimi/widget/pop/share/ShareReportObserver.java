/*
 * Relays the result of a share record request to SharePresenter's view: success hands the raw
 * response to onInviteRecorded, and a server error is passed to onShareRecordError after the base
 * handling.
 */
package com.dornelio.mimi.widget.pop.share;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ShareReportObserver extends VObserver<BaseResponse> {
    final SharePresenter presenter;

    ShareReportObserver(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onInviteRecorded(data);
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);

        presenter.view.onShareRecordError(code,msg);
    }
}
