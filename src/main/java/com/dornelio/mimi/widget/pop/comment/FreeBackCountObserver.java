/*
 * Reports the response's Boolean to the view through onWriteEntryChecked. Unboxing with
 * booleanValue() throws a NullPointerException if the data is null. On a server error the parent
 * handling runs, then getFreeBackCountFail is called with no arguments.
 */
package com.dornelio.mimi.widget.pop.comment;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class FreeBackCountObserver extends VObserver<BaseResponse<Boolean>> {
    final PopCommentPresenter presenter;
    FreeBackCountObserver(PopCommentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<Boolean> response) {

        ((PopCommentConstract.PopCommentView) this.presenter.view).onWriteEntryChecked(response.getData().booleanValue());
    }

    @Override
    public void handleServerError(int errorCode, String errorMessage) {
        super.handleServerError(errorCode, errorMessage);
        ((PopCommentConstract.PopCommentView) this.presenter.view).getFreeBackCountFail();
    }
}
