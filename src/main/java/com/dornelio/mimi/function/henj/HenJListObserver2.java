/*
 * Network observer for the list screen: on a successful response it ignores the body and calls
 * onLoadFinished on the presenter's view, cast to HenJListConstract.View2.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class HenJListObserver2 extends VObserver<BaseResponse> {
    final HenJListPresenter presenter;

    HenJListObserver2(HenJListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        ((HenJListConstract.View2) presenter.view).onLoadFinished();
    }
}
