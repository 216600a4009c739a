/*
 * Delivers the self-user reply to the personal page: on success it unwraps the BaseResponse
 * payload and passes it to the presenter's view through showSelfUser, which handles a null
 * payload.
 */
package com.dornelio.mimi.ui.fragment.me;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class SelfUserObserver extends VObserver<BaseResponse<SelfUserBean>> {

    final MePresenter presenter;

    SelfUserObserver(MePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<SelfUserBean> data) {
        ((MeContract.MeView) this.presenter.view).showSelfUser(data.getData());
    }

}
