/*
 * Delivers a feed reply to the recommend view through onFeedLoaded, passing the whole BaseResponse
 * rather than its unwrapped data. On a server error it runs the base VObserver handling and then
 * calls the view's onLoadMoreError with the same code and message.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class RecommendRefreshObserver extends VObserver<BaseResponse<TopBean>> {

    final RecommedPresenter presenter;

    RecommendRefreshObserver(RecommedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<TopBean> data) {
        presenter.view.onFeedLoaded(data);
    }


    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onLoadMoreError(code, msg);
    }
}
