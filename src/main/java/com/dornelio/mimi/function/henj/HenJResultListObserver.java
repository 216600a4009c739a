/*
 * Delivers a page of HenJ list results to the result view. The whole response is passed, not only
 * its data.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

/**
 * HenJ 列表请求 Observer
 */
class HenJResultListObserver extends VObserver<BaseResponse<List<HenJListBean>>> {

    final HenJResultPresenter presenter;

    HenJResultListObserver(HenJResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<HenJListBean>> response) {
        presenter.view.onListLoaded(response);
    }

    @Override
    public void handleServerError(int code, String msg) {
        // The base error handling runs first, and then the view receives the raw code and message.
        super.handleServerError(code,msg);
        presenter.view.onError(code,msg);
    }
}
