package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

/**
 * Tells the view the like went through. Errors get only the base handling.
 */
class ClearCacheObserver extends VObserver<BaseResponse> {
    final TabPresenter presenter;

    ClearCacheObserver(TabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        ((TabContract.TabView) presenter.view).onThumbUpSuccess();
    }
}
