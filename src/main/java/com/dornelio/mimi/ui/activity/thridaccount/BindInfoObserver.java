/*
 * Receives the bind-info response started by ThridAccountPresenter.loadBindInfo and passes it to
 * the presenter's view. The payload goes to showBindInfo. A server error runs the base VObserver
 * handling first, then reaches showError with its code and message.
 */
package com.dornelio.mimi.ui.activity.thridaccount;

import com.dornelio.mimi.bean.BindInfoBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class BindInfoObserver extends VObserver<BaseResponse<BindInfoBean>> {

    final ThridAccountPresenter presenter;

    BindInfoObserver(ThridAccountPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<BindInfoBean> bindInfo) {
        presenter.mView.showBindInfo(bindInfo.getData());
    }

    @Override
    public void handleServerError(int errorCode, String errorMsg) {
        super.handleServerError(errorCode, errorMsg);
        presenter.mView.showError(errorCode, errorMsg);
    }
}
