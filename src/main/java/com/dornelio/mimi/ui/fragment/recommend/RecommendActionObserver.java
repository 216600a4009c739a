/*
 * Forwards the reply of a call that returns a BaseResponse with no typed data to the recommend
 * view: success calls onThumbUpSuccess, and a server error runs the base VObserver handling before
 * ending the view's loading state through onLoadComplete.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class RecommendActionObserver extends VObserver<BaseResponse> {

    final RecommedPresenter presenter;

    RecommendActionObserver(RecommedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        presenter.view.onThumbUpSuccess();
    }


    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.onLoadComplete();
    }
}
