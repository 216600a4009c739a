/*
 * Forwards the top-list reply to the hot page view through the presenter's view field. On success
 * the whole BaseResponse goes to appendTopPage; on a server error the base handling runs first,
 * then showLoadError receives the code and message.
 */
package com.dornelio.mimi.ui.fragment.hot;

import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class HotTopObserver extends VObserver<BaseResponse<TopBean>> {

    final HotPresenter presenter;

    HotTopObserver(HotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<TopBean> data) {
        ((HotConstract.HotView) this.presenter.view).appendTopPage(data);
    }

    @Override
    public void handleServerError(int errorCode, String errorMessage) {
        super.handleServerError(errorCode, errorMessage);
        ((HotConstract.HotView) this.presenter.view).showLoadError(errorCode, errorMessage);
    }

}
