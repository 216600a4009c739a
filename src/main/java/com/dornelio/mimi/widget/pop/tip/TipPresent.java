/*
 * Sends a tip request for a source through the model and subscribes a new TipObserver, which
 * reports success back to this presenter's view.
 */
package com.dornelio.mimi.widget.pop.tip;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class TipPresent extends BasePresenter<TipConstract.TipView, TipConstract.TipRequestModel> implements TipConstract.Presenter {

    public TipPresent(TipConstract.TipView view, TipConstract.TipRequestModel model) {
        super(view, model);
    }

    @Override
    public void sendTip(String sourceId) {
        model.requestTip(sourceId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new TipObserver(this));
    }
}
