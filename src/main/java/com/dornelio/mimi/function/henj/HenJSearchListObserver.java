/*
 * Passes search results to the search view's showResult as the full response. On a server error,
 * the base class handles it first and the view then gets the code and message through showError.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

/**
 * HenJ 搜索 The Observer
 */
class HenJSearchListObserver extends VObserver<BaseResponse<List<HenJListBean>>> {

    final HenJSearchPresenter presenter;

    HenJSearchListObserver(HenJSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<HenJListBean>> response) {
        presenter.view.showResult(response);
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code,msg);
        presenter.view.showError(code,msg);
    }
}
