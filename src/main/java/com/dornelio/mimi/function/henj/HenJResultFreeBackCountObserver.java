/*
 * Receives the free-feedback check. Its Boolean data goes to the view's onWriteCheck; a server
 * error is handled by the base class first and then reported through getFreeBackCountFail.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

/**
 * 免费反馈次数  The Observer
 */
class HenJResultFreeBackCountObserver extends VObserver<BaseResponse<Boolean>> {

    final HenJResultPresenter presenter;

    HenJResultFreeBackCountObserver(HenJResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<Boolean> response) {
        presenter.view.onWriteCheck(response.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code,msg);
        presenter.view.getFreeBackCountFail();
    }
}
