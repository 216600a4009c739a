/*
 * Defines the contracts for the member unlock popup: the presenter's unlock sends a params map
 * through the model's requestUnlock and answers the view with onUnlockSuccess or onUnlockError.
 */
package com.dornelio.mimi.widget.pop.unlock;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.Map;

public interface VipUnlockPopConstract {
    interface VipView extends BaseContract.BaseView {
        void onUnlockSuccess();

        void onUnlockError(int code, String msg);
    }

    interface VipRequestModel extends BaseContract.BaseModel {
        Observable<BaseResponse> requestUnlock(Map<String, String> params);
    }

    interface Presenter extends BaseContract.IPresenter<VipView> {
        void unlock(Map<String, String> params);
    }
}
