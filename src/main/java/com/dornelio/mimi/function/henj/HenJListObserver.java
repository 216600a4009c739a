/*
 * Forwards a page of list entries to the list view, or forwards the error code and message on a
 * server error.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class HenJListObserver extends VObserver<BaseResponse<List<HenJListBean>>> {
    final HenJListPresenter presenter;

    HenJListObserver(HenJListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<HenJListBean>> listBaseResponse) {
        // The whole response, not just its data, is passed to the view.
        presenter.mView.onListLoaded(listBaseResponse);
    }

    @Override
    public void handleServerError(int errCode, String errMsg) {
        super.handleServerError(errCode, errMsg);
        presenter.mView.onLoadError(errCode, errMsg);
    }
}
