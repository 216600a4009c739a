/*
 * Reports the outcome of a letter delete request to the tab view: success goes to onDeleteSuccess,
 * server errors to onDeleteFail.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

/** 删除信件结果观察者 */
class DeleteResultObserver extends VObserver<BaseResponse> {
    final TabPresenter presenter;

    DeleteResultObserver(TabPresenter bank) {
        this.presenter = bank;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        ((TabContract.TabView) this.presenter.view).onDeleteSuccess();
    }

    @Override
    public void handleServerError(int code, String message) {
        // Superclass error handling runs before the view is told of the failure.
        super.handleServerError(code, message);
        ((TabContract.TabView) this.presenter.view).onDeleteFail();
    }
}
