/*
 * Reports the outcome of a delete request to the list view. Success calls onDeleteSuccess, while a
 * server error, after the base handling, only calls onRefreshComplete.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class HenJDeleteObserver extends VObserver<BaseResponse> {
    final HenJListPresenter presenter;

    HenJDeleteObserver(HenJListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        presenter.mView.onDeleteSuccess();
    }

    @Override
    public void handleServerError(int errCode, String errMsg) {
        super.handleServerError(errCode, errMsg);
        presenter.mView.onRefreshComplete();
    }
}
