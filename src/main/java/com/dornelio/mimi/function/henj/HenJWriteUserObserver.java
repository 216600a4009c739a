/*
 * Passes user data from a successful response to the write view's showSelfUser. Errors get only
 * VObserver's default handling, since handleServerError is not overridden.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

/**
 * 用户信息 The Observer
 */
class HenJWriteUserObserver extends VObserver<BaseResponse<SelfUserBean>> {

    final HenJWritePresenter presenter;

    HenJWriteUserObserver(HenJWritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> response) {
        presenter.view.showSelfUser(response.getData());
    }
}
