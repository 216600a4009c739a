/*
 * Delivers a fetchLetter reply to the write view. The payload from getData goes to showLetter,
 * while a server error runs VObserver's handling first and then reports the code and message
 * through onLetterFailed.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.LetterBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

 class LetterObserver extends VObserver<BaseResponse<LetterBean>> {
        final WritePresenter presenter;

        LetterObserver(WritePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<LetterBean> letterBeanBaseResponse) {
            presenter.view.showLetter(letterBeanBaseResponse.getData());

        }

        @Override
        public void handleServerError(int code, String message) {
            super.handleServerError(code, message);
            presenter.view.onLetterFailed(code, message);

        }
    }
