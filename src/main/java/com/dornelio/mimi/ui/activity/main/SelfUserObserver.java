/*
 * Receives the current user's profile response, logs it, and hands its data to the view (cast to
 * MainContract.View2) through showUserInfo.
 */
package com.dornelio.mimi.ui.activity.main;

import com.blankj.utilcode.util.LogUtils;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SelfUserObserver extends VObserver<BaseResponse<SelfUserBean>> {

    final MainPresenter presenter;

    SelfUserObserver(MainPresenter mainPresenter) {
        super();
        this.presenter = mainPresenter;
    }

    /**
     * Server errors are not overridden here, so they stay with VObserver's own handling.
     */
    @Override
    public void onSuccess(BaseResponse<SelfUserBean> response) {
        LogUtils.d(response.toString());
        ((MainContract.View2) presenter.view).showUserInfo(response.getData());
    }
}
