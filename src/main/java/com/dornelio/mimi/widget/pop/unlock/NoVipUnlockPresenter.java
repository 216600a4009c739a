/*
 * Drives the coin unlock for NoVipUnlockPop: loadBalance fetches the wallet and reports through
 * BalanceObserver, and unlock sends the params and reports through NoVipUnlockObserver. Each call
 * builds the same chain of scheduler transform, auto-dispose binding and a fresh observer, so
 * repeated calls start separate requests.
 */
package com.dornelio.mimi.widget.pop.unlock;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class NoVipUnlockPresenter extends BasePresenter<NoVipUnlockConstract.NoVipView, NoVipUnlockConstract.NoVipRequestModel> implements NoVipUnlockConstract.Presenter {


    public NoVipUnlockPresenter(NoVipUnlockConstract.NoVipView view, NoVipUnlockConstract.NoVipRequestModel model) {
        super(view, model);
    }

    @Override
    public void loadBalance() {
        model.fetchBalance()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new BalanceObserver(this));
    }

    @Override
    public void unlock(Map<String, String> params) {
        model.requestUnlock(params)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new NoVipUnlockObserver(this));
    }
}
