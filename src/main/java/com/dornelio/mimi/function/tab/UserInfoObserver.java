/*
 * On success, passes the SelfUserBean from the response data to the view's onSelfUser, with the
 * presenter's view cast to TabView. Errors get only VObserver's own handling, since no error
 * method is overridden here.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class UserInfoObserver extends VObserver<BaseResponse<SelfUserBean>> {
    final TabPresenter presenter;

    UserInfoObserver(TabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> response) {
        ((TabContract.TabView) presenter.view).onSelfUser(response.getData());
    }
}
