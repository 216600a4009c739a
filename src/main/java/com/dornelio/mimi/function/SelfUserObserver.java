/*
 * Passes the user bean from a successful response to the view's onSelfUserLoaded.
 * handleServerError is not overridden, so server errors get only VObserver's handling.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SelfUserObserver extends VObserver<BaseResponse<SelfUserBean>> {
    final WriteQZPresenter presenter;
    SelfUserObserver(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> data) {
        presenter.view.onSelfUserLoaded(data.getData());
    }
}
