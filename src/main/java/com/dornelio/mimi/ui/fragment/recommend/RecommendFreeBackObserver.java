/*
 * Passes the Boolean carried by a server reply to the recommend view's onReplyAllowed. A server
 * error runs the base VObserver handling first and then tells the view through
 * getFreeBackCountFail.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class RecommendFreeBackObserver extends VObserver<BaseResponse<Boolean>> {

    final RecommedPresenter presenter;

    RecommendFreeBackObserver(RecommedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<Boolean> data) {
        presenter.view.onReplyAllowed(data.getData());
    }


    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.view.getFreeBackCountFail();
    }
}
