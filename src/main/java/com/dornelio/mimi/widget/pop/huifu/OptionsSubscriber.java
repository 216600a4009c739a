/*
 * Relays the options response to the reply pop: on success the response data goes to showOptions,
 * which checks it for null or empty; on a server error the base handling runs first, then
 * showOptionsError gets the code and message.
 */
package com.dornelio.mimi.widget.pop.huifu;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class OptionsSubscriber extends VObserver<BaseResponse<List<OptionsBean>>> {
    final HuiFuPresenter presenter;

    OptionsSubscriber(HuiFuPresenter huiFuPresenter) {
        this.presenter = huiFuPresenter;
    }


    @Override
    public void onSuccess(BaseResponse<List<OptionsBean>> listBaseResponse) {
        presenter.view.showOptions(listBaseResponse.getData());
    }

    @Override
    public void handleServerError(int errorCode, String errorMsg) {
        super.handleServerError(errorCode, errorMsg);
        presenter.view.showOptionsError(errorCode,errorMsg);
    }
}
