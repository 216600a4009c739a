/*
 * Receives the result of submitting a letter and passes the LetterSetIdBean to the view's
 * showLetterSetId. On a server error the base VObserver handling runs first, and then
 * onSubmitError gets the code and message.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import com.dornelio.mimi.bean.LetterSetIdBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class LetterSetIdObserver extends VObserver<BaseResponse<LetterSetIdBean>> {
    final AnonymousPresenter presenter;

    LetterSetIdObserver(AnonymousPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<LetterSetIdBean> response) {
        presenter.view.showLetterSetId(response.getData());
    }

    @Override
    public void handleServerError(int statusCode, String message) {
        super.handleServerError(statusCode, message);
        presenter.view.onSubmitError(statusCode,message);
    }
}
