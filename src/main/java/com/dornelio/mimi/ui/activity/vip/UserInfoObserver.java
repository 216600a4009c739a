/*
 * Forwards the user-info response's data to the view's showUserInfo. It overrides no error
 * handling, so failures get only VObserver's own behaviour.
 */
package com.dornelio.mimi.ui.activity.vip;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class UserInfoObserver extends VObserver<BaseResponse<SelfUserBean>> {
    final VipPresenter presenter;

    UserInfoObserver(VipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> selfUserBeanBaseResponse) {
        presenter.view.showUserInfo(selfUserBeanBaseResponse.getData());
    }
}
