/*
 * Unwraps a user profile reply and hands the SelfUserBean to the recommend view's onUserInfo.
 * There is no handleServerError override, so server errors get only the base VObserver handling
 * and the view gets no callback.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class RecommendUserObserver extends VObserver<BaseResponse<SelfUserBean>> {

    final RecommedPresenter presenter;

    RecommendUserObserver(RecommedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> data) {
        presenter.view.onUserInfo(data.getData());
    }
}
