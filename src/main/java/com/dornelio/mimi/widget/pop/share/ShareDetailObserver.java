/*
 * Relays a share detail response to SharePresenter's view: success unwraps the ShareBean and
 * passes it to onShareDataReady, and a server error reaches onShareLetterError with its code and
 * message after the base handling.
 */
package com.dornelio.mimi.widget.pop.share;

import com.dornelio.mimi.bean.ShareBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ShareDetailObserver extends VObserver<BaseResponse<ShareBean>> {
    final SharePresenter presenter;

    ShareDetailObserver(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<ShareBean> data) {
        presenter.view.onShareDataReady(data.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);

        presenter.view.onShareLetterError(code,msg);
    }
}
