/*
 * Hands the priced-item list from DoubleBtnPopPresenter.requestOptions to the presenter's view. On
 * success the list payload goes to showOptions. A server error runs the base handler before
 * showOptionsError.
 */
package com.dornelio.mimi.widget.pop.remail;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class BalanceOptionsObserver extends VObserver<BaseResponse<List<OptionsBean>>> {
    final DoubleBtnPopPresenter presenter;

    BalanceOptionsObserver(DoubleBtnPopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<OptionsBean>> textBeanBaseResponse) {
        // The payload may be null or empty; showOptions checks both cases before it reads the
        // first entry.
        presenter.view.showOptions(textBeanBaseResponse.getData());
    }

    @Override
    public void handleServerError(int errorCode, String msg) {
        super.handleServerError(errorCode, msg);
        presenter.view.showOptionsError(errorCode, msg);
    }
}
