/*
 * Defines the contracts for unlocking a letter without membership: the presenter's loadBalance
 * answers the view through onBalanceLoaded or onBalanceError, and unlock answers through
 * onUnlockSuccess or onUnlockError. The view decides from the loaded balance whether to call
 * unlock.
 */
package com.dornelio.mimi.widget.pop.unlock;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.Map;

public interface NoVipUnlockConstract {
    interface NoVipView extends BaseContract.BaseView {
        void onBalanceLoaded(BalanceBean bean);

        void onBalanceError(int code, String msg);

        void onUnlockSuccess();

        void onUnlockError(int code, String msg);
    }

    interface NoVipRequestModel extends BaseContract.BaseModel {
        Observable<BaseResponse<BalanceBean>> fetchBalance();

        Observable<BaseResponse> requestUnlock(Map<String, String> params);
    }

    interface Presenter extends BaseContract.IPresenter<NoVipView> {
        void loadBalance();
        void unlock(Map<String, String> params);
    }

}
