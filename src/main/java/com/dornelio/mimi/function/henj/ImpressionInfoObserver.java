/*
 * Takes responses carrying an ImpressionInfoBean, the type CommitModel.commitLetter returns, and
 * passes that data to the view's onBuyTagsResult. Server errors get VObserver's base handling and
 * then reach the view's showError with their code and message.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ImpressionInfoObserver extends VObserver<BaseResponse<HenJListBean.ImpressionInfoBean>> {
    final HenJCommitPresenter presenter;

    ImpressionInfoObserver(HenJCommitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<HenJListBean.ImpressionInfoBean> response) {
        ((HenJCommitContract.View2) presenter.view).onBuyTagsResult(response.getData());
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        ((HenJCommitContract.View2) presenter.view).showError(code, message);
    }
}
