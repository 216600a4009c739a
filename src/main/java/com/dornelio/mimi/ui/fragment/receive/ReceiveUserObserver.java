/*
 * Passes the SelfUserBean from a fetchSelfUser response to the view's onSelfUserLoaded; errors get
 * only VObserver's default handling.
 */
package com.dornelio.mimi.ui.fragment.receive;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ReceiveUserObserver extends VObserver<BaseResponse<SelfUserBean>> {

    final ReceivePresenter presenter;

    ReceiveUserObserver(ReceivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> baseResponse) {
        presenter.view.onSelfUserLoaded(baseResponse.getData());
    }
}
