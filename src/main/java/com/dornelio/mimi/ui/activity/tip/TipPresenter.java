/*
 * Submits a report: reportTip takes the model's Observable, applies the RxSchedulers transformer
 * and the presenter's AutoDispose scope, and subscribes a TipObserver that calls back into this
 * presenter's mView.
 */
package com.dornelio.mimi.ui.activity.tip;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class TipPresenter extends BasePresenter<TipConstract.TipView, TipConstract.TipModel> implements TipConstract.Presenter {

    public TipPresenter(TipConstract.TipView view, TipConstract.TipModel model) {
        super(view, model);
    }

    @Override
    public void reportTip(Map<String, String> map) {
        mModel.reportTip(map).compose(RxSchedulers.getSchedulersTransformer())
                .as(getAutoDispose())
                .subscribe(new TipObserver(this));
    }
}
