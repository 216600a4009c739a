/*
 * Reports a finished ReceivePresenter.deleteLetter request to the view. Any success calls
 * onFreeBackCountLoaded without reading the body, and failures get only VObserver's default
 * handling.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ReceiveActionObserver extends VObserver<BaseResponse> {
    final ReceivePresenter presenter;

    ReceiveActionObserver(ReceivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        presenter.view.onFreeBackCountLoaded();
    }

}
