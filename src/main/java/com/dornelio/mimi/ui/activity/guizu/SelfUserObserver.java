/*
 * Passes the user data from the response to onSelfUser, which copes with null. It overrides no
 * error handling, so failures get only the base VObserver behaviour and the view is not told.
 */
package com.dornelio.mimi.ui.activity.guizu;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SelfUserObserver extends VObserver<BaseResponse<SelfUserBean>> {
    final GuiZuPresenter presenter;

    SelfUserObserver(GuiZuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> appBaseResponse) {
        ((GuiZuConstract.GuiZuView) presenter.view).onSelfUser(appBaseResponse.getData());
    }

}
