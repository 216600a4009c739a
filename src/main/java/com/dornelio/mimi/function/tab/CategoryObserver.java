/*
 * Receives the result of the category list request and passes it to the presenter's view. On
 * success the view gets the data; on a server error the base observer handles it first, then the
 * view gets the code and message.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.bean.CategoryBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class CategoryObserver extends VObserver<BaseResponse<List<CategoryBean>>> {
    final MQPresenter presenter;

    CategoryObserver(MQPresenter mQPresenter) {
        this.presenter = mQPresenter;
    }

    /**
     * presenter.view must implement MQContract.View2, or the cast in either callback throws
     * ClassCastException.
     */
    @Override // com.dornelio.mimi.net.VObserver
    public void onSuccess(BaseResponse<List<CategoryBean>> baseResponse) {
        ((MQContract.View2) this.presenter.view).showCategories(baseResponse.getData());
    }

    @Override // com.dornelio.mimi.net.VObserver
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        ((MQContract.View2) this.presenter.view).showError(code, message);
    }
}
