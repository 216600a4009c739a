/*
 * Unboxes the Boolean in the response data and passes it to the view's onFreeBackCount. Server
 * errors get VObserver's base handling and then getFreeBackCountFail.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class FreeBackObserver extends VObserver<BaseResponse<Boolean>> {
    final TabPresenter presenter;

    FreeBackObserver(TabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<Boolean> response) {
        ((TabContract.TabView) presenter.view).onFreeBackCount(response.getData().booleanValue());
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        ((TabContract.TabView) presenter.view).getFreeBackCountFail();
    }
}
