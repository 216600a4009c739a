/*
 * Observer for the current user's profile request. On success it passes the response data to the
 * presenter's view through showSelfUser; errors get whatever handling VObserver provides.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SelfUserObserver extends VObserver<BaseResponse<SelfUserBean>> {
    final WritePresenter presenter;

    SelfUserObserver(WritePresenter writePresenter) {
        this.presenter = writePresenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> selfUserBeanBaseResponse) {
        ((WriteConstract.WriteView) this.presenter.view).showSelfUser(selfUserBeanBaseResponse.getData());
    }
}
