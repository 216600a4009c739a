/*
 * Receives the category list response for the circle picker and hands it to the presenter's view:
 * the data on success, or the error code and message on a server error.
 */
package com.dornelio.mimi.function.chooseqz;

import com.dornelio.mimi.bean.CategoryBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class CategoryObserver extends VObserver<BaseResponse<List<CategoryBean>>> {

    final ChooseQZPresenter presenter;

    CategoryObserver(ChooseQZPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<CategoryBean>> response) {
        presenter.mView.showCategories(response.getData());
    }

    @Override
    public void handleServerError(int errCode, String errMsg) {
        // The base handling runs first, and then the view gets the same code and message.
        super.handleServerError(errCode, errMsg);
        presenter.mView.showError(errCode, errMsg);
    }

}
