/*
 * Observer for result-page requests that return a bare BaseResponse. Success asks the view to
 * refresh; a server error runs the base handling and then ends loading.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class HenJResultActionObserver extends VObserver<BaseResponse> {

    final HenJResultPresenter presenter;

    HenJResultActionObserver(HenJResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        presenter.view.onRefreshDone();
    }

    @Override
    public void handleServerError(int code, String msg) {
        // The base handling runs first, before the view is told that loading is done.
        super.handleServerError(code,msg);
        presenter.view.onLoadDone();
    }
}
