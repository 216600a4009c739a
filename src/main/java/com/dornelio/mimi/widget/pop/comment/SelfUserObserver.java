/*
 * Passes the user profile from a user-info response to the view's onUserInfoLoaded. No error
 * method is overridden, so server errors get only VObserver's own handling.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SelfUserObserver extends VObserver<BaseResponse<SelfUserBean>> {
    final PopCommentPresenter presenter;
    SelfUserObserver(PopCommentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> response) {

        ((PopCommentConstract.PopCommentView) this.presenter.view).onUserInfoLoaded(response.getData());
    }
}
