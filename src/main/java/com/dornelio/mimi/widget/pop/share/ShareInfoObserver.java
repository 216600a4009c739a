/*
 * Relays a ShareBean response to SharePresenter's view: on success the unwrapped bean goes to
 * onShareDataRefreshed, and on a server error the base handling runs before onInviteError receives
 * the code and message.
 */
package com.dornelio.mimi.widget.pop.share;

import com.dornelio.mimi.bean.ShareBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ShareInfoObserver extends VObserver<BaseResponse<ShareBean>> {
    final SharePresenter presenter;

    ShareInfoObserver(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<ShareBean> data) {
        presenter.view.onShareDataRefreshed(data.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onInviteError(code,msg);
    }
}
