/*
 * Delivers the result of the options request to the presenter's view. On success the response's
 * data list goes to showOptions. On a server error the VObserver base handling runs first, and
 * then showOptionsError gets the same code and message.
 */
package com.dornelio.mimi.ui.activity.vip;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class OptionsObserver extends VObserver<BaseResponse<List<OptionsBean>>> {
    final VipPresenter presenter;

    OptionsObserver(VipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<OptionsBean>> listBaseResponse) {
        presenter.view.showOptions(listBaseResponse.getData());
    }

    @Override
    public void handleServerError(int errorCode, String errorMsg) {
        super.handleServerError(errorCode, errorMsg);
        presenter.view.showOptionsError(errorCode,errorMsg);
    }
}
