/*
 * Passes the OptionsBean list of an options response to the ChooseTImePresenter's view through
 * showOptions, and reports server errors through onOptionsError once the base handling has run.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class ChooseOptionsObserver extends VObserver<BaseResponse<List<OptionsBean>>> {
    final ChooseTImePresenter presenter;

    ChooseOptionsObserver(ChooseTImePresenter chooseTImePresenter) {
        presenter = chooseTImePresenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<OptionsBean>> t) {
        // The view receives getData() as it is, so an empty list reaches showOptions unchanged.
        presenter.mRootView.showOptions(t.getData());
    }

    @Override
    public void handleServerError(int code, String msg) {
        super.handleServerError(code, msg);
        presenter.mRootView.onOptionsError(code, msg);
    }
}
