/*
 * Sends the member unlock request for VipUnlockPop: unlock passes the params to the model, applies
 * the shared scheduler transform and auto-dispose binding, and subscribes a new VipUnlockObserver
 * that calls back into this presenter's view.
 */
package com.dornelio.mimi.widget.pop.unlock;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class VipUnlockPresenter extends BasePresenter<VipUnlockPopConstract.VipView, VipUnlockPopConstract.VipRequestModel> implements VipUnlockPopConstract.Presenter {


    public VipUnlockPresenter(VipUnlockPopConstract.VipView view, VipUnlockPopConstract.VipRequestModel model) {
        super(view, model);
    }

    @Override
    public void unlock(Map<String, String> params) {
        model.requestUnlock(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new VipUnlockObserver(this));
    }
}
