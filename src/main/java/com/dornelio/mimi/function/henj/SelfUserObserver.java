/*
 * Passes the current user's info from the response data to the list view. No error override is
 * given, so server errors are left to VObserver's own handling.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SelfUserObserver extends VObserver<BaseResponse<SelfUserBean>> {

    final HenJListPresenter presenter;

    SelfUserObserver(HenJListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> selfUserBeanBaseResponse) {
        presenter.mView.onUserInfo(selfUserBeanBaseResponse.getData());
    }
}
