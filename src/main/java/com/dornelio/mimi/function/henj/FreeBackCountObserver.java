/*
 * Reports the server's yes-or-no answer from the free-back check to the list view, or tells the
 * view that the check failed when the server returns an error.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class FreeBackCountObserver extends VObserver<BaseResponse<Boolean>> {
    final HenJListPresenter presenter;

    FreeBackCountObserver(HenJListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void handleServerError(int errCode, String errMsg) {
        super.handleServerError(errCode, errMsg);
        presenter.mView.getFreeBackCountFail();
    }

    @Override
    public void onSuccess(BaseResponse<Boolean> booleanBaseResponse) {
        // The Boolean data is unboxed, so the response must carry non-null data.
        presenter.mView.onFreeBackChecked(booleanBaseResponse.getData().booleanValue());
    }
}
