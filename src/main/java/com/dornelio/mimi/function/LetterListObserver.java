/*
 * Delivers the result of WriteQZPresenter.getLetterList: the LetterBean goes to onLetterSent, and
 * server errors go to onSendError after the base VObserver handles them. LetterDetailObserver uses
 * the same callbacks, so the view cannot tell the two requests apart.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.LetterBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class LetterListObserver extends VObserver<BaseResponse<LetterBean>> {

    final WriteQZPresenter presenter;

    LetterListObserver(WriteQZPresenter presenter) {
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
