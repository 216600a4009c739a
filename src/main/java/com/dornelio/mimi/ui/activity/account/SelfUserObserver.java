/*
 * Passes the SelfUserBean data of a successful response to the AccountPresenter's root view
 * through showUserInfo. Server errors are not overridden here, so only VObserver's own handling
 * applies to them.
 */
package com.dornelio.mimi.ui.activity.account;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SelfUserObserver extends VObserver<BaseResponse<SelfUserBean>> {
    final AccountPresenter presenter;

    SelfUserObserver(AccountPresenter accountPresenter) {
        this.presenter = accountPresenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> response) {
        presenter.mRootView.showUserInfo(response.getData());
    }
}
