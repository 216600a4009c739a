/*
 * Starts the reply pop's two requests through the model. Each request is switched onto the shared
 * schedulers, bound with bindAutoDispose from the base presenter, and observed by its own
 * subscriber, OptionsSubscriber or BalanceSubscriber, which calls the view back.
 */
package com.dornelio.mimi.widget.pop.huifu;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class HuiFuPresenter extends BasePresenter<HuiFuConstract.HuiFuView, HuiFuConstract.HuiFuModel>
    implements HuiFuConstract.Presenter {
    /**
     * @param v view
     * @param mdl model
     */
    public HuiFuPresenter(HuiFuConstract.HuiFuView v, HuiFuConstract.HuiFuModel mdl) {
        super(v, mdl);
    }

    @Override
    public void fetchOptions(String type) {
        model.fetchOptions(type)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new OptionsSubscriber(this));
    }

    @Override
    public void fetchBalance() {
        model.fetchBalance()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new BalanceSubscriber(this));
    }
}
