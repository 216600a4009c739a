/*
 * Relays the extraction response to the presenter's view: a success opens the success result, and
 * a server error first runs the base handling and then shows the error result with its code and
 * message.
 */
package com.dornelio.mimi.widget.pop.extract;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class ExtractSubscriber extends VObserver<BaseResponse> {
    final ExtractInputPopPresenter presenter;

    ExtractSubscriber(ExtractInputPopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        presenter.view.showSuccess();
    }

    @Override
    public void handleServerError(int errorCode, String errorMsg) {
        super.handleServerError(errorCode, errorMsg);
        presenter.view.showError(errorCode,errorMsg);
    }
}
