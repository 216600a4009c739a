/*
 * Delivers the options list from fetchOptions to showOptions exactly as getData returns it, with
 * no filtering. On a server error VObserver's handling runs first, then onOptionsFailed receives
 * the code and message.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

 class OptionsObserver extends VObserver<BaseResponse<List<OptionsBean>>> {
        final WritePresenter presenter;

        OptionsObserver(WritePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<List<OptionsBean>> listBaseResponse) {
            presenter.view.showOptions(listBaseResponse.getData());
        }

        @Override
        public void handleServerError(int code, String message) {
            super.handleServerError(code, message);
            presenter.view.onOptionsFailed(code, message);
        }
    }
