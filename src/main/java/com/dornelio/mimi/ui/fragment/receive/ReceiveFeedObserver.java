/*
 * Receives the page requested by ReceivePresenter.fetchTopList and hands its data to the view's
 * showLetters.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ReceiveFeedObserver extends VObserver<BaseResponse<TopBean>> {

    final ReceivePresenter presenter;

    ReceiveFeedObserver(ReceivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<TopBean> topBeanBaseResponse) {
        presenter.view.showLetters(topBeanBaseResponse.getData());
    }

    @Override
    public void handleServerError(int code, String serverMsg) {
        // VObserver's default handling runs first, then the same code and message are forwarded to
        // the view's onLoadError.
        super.handleServerError(code, serverMsg);
        presenter.view.onLoadError(code, serverMsg);
    }
}
