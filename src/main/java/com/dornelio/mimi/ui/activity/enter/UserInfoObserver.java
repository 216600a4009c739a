/*
 * Subscriber for the user-info request. On success it passes the response data to the presenter's
 * view. On a server error it runs the base handling first, then shows the message and code.
 */
package com.dornelio.mimi.ui.activity.enter;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class UserInfoObserver extends VObserver<BaseResponse<SelfUserBean>> {
    
    final EnterPresenter presenter;

    UserInfoObserver(EnterPresenter presenter){this.presenter = presenter;}

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> selfUserBeanBaseResponse) {
        //show
       presenter.mView.showUserInfo(selfUserBeanBaseResponse.getData());
    }

    @Override
    public void handleServerError(int code, String error) {
        super.handleServerError(code, error);
        presenter.mView.showError(error, code);
    }

}
