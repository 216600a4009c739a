/*
 * MVP contract for reporting. Presenter.reportTip sends a string map through TipModel.reportTip.
 * TipView then gets showSuccess on success, or showError with the server code and message.
 */
package com.dornelio.mimi.ui.activity.tip;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.Map;

public interface TipConstract {

    interface Presenter extends BaseContract.IPresenter<TipView> {
        void reportTip(Map<String, String> map);
    }

    interface TipView extends BaseContract.BaseView {
        void showError(int errorCode, String msg);

        void showSuccess();
    }

    interface TipModel extends BaseContract.BaseModel {
        Observable<BaseResponse> reportTip(Map<String, String> map);
    }
}
