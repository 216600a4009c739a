/*
 * Hands the user profile from a successful response to the result view's onUserInfo. Failures get
 * only VObserver's default handling, so the view is not told.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

/**
 * 自己信息请求 The Observer
 */
class HenJResultUserObserver extends VObserver<BaseResponse<SelfUserBean>> {

    final HenJResultPresenter presenter;

    HenJResultUserObserver(HenJResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> response) {
        presenter.view.onUserInfo(response.getData());
    }

}
