/*
 * Observer for a request whose response body is ignored. Success only calls the view's onFinish,
 * and errors get just the base handling.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class HenJResultSimpleObserver extends VObserver<BaseResponse> {

    final HenJResultPresenter presenter;

    HenJResultSimpleObserver(HenJResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        presenter.view.onFinish();
    }
}
