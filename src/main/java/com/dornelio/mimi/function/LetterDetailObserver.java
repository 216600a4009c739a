/*
 * Delivers the result of WriteQZPresenter.getLetterDetail: the LetterBean goes to onLetterSent,
 * and server errors go to onSendError after the base VObserver handles them. LetterListObserver
 * uses the same callbacks, so the view cannot tell the two requests apart.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.LetterBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class LetterDetailObserver extends VObserver<BaseResponse<LetterBean>> {

    final WriteQZPresenter presenter;

    LetterDetailObserver(WriteQZPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<LetterBean> response) {
        presenter.view.onLetterSent(response.getData());
    }

    @Override
    public void handleServerError(int code, String message) {
        super.handleServerError(code, message);
        presenter.view.onSendError(code, message);
    }
}
