/*
 * Handles a reply with no typed payload for the hot page presenter: success hides the view's
 * loading indicator, while a server error runs the base handling first and then calls showLoading
 * on the view.
 */
package com.dornelio.mimi.ui.fragment.hot;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class HotSimpleObserver extends VObserver<BaseResponse> {

    final HotPresenter presenter;

    HotSimpleObserver(HotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        ((HotConstract.HotView) this.presenter.view).hideLoading();
    }

    @Override
    public void handleServerError(int errorCode, String errorMessage) {
        super.handleServerError(errorCode, errorMessage);
        ((HotConstract.HotView) this.presenter.view).showLoading();
    }

}
