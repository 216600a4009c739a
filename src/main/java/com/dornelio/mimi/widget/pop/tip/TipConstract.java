/*
 * Groups the view, model and presenter contracts for the tip flow: the presenter's sendTip drives
 * the model's requestTip for a sourceId and reports success back through the view's onTipSuccess.
 */
package com.dornelio.mimi.widget.pop.tip;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.base.BaseResponse;
import io.reactivex.Observable;

public interface TipConstract {
    interface TipView extends BaseContract.BaseView {
        void onTipSuccess();
    }

    interface TipRequestModel extends BaseContract.BaseModel {
        Observable<BaseResponse> requestTip(String sourceId);
    }

    interface Presenter extends BaseContract.IPresenter<TipView> {

        void sendTip(String sourceId);
    }

}
