/*
 * Sends an extraction code through the model and routes the result to the view. The request is
 * switched onto the shared schedulers, bound with bindAutoDispose from the base presenter, and
 * observed by an ExtractSubscriber that calls the view back.
 */
package com.dornelio.mimi.widget.pop.extract;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class ExtractInputPopPresenter extends BasePresenter<ExtractInputPopConstract.ExtractInputView, ExtractInputPopConstract.ExtractInputModel>
        implements ExtractInputPopConstract.Presenter{

    public ExtractInputPopPresenter(ExtractInputPopConstract.ExtractInputView v, ExtractInputPopConstract.ExtractInputModel m) {
        super(v, m);
    }

    @Override
    public void submitExtractCode(String extractCode) {
        //发起提取信件请求
        model.submitExtractCode(extractCode)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new ExtractSubscriber(this));

    }
}
