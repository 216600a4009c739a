/*
 * Feedback presenter built from the view and a FeedBackApi. submit runs the model call through the
 * shared scheduler transformer and the auto-dispose binding, then hands the result to a
 * FeedBackObserver that calls back into the view.
 */
package com.dornelio.mimi.ui.activity.feedback;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class FeedBackPresenter extends BasePresenter<FeedBackConstract.FeedBackView, FeedBackConstract.FeedBackApi> implements FeedBackConstract.Presenter {

    public FeedBackPresenter(FeedBackConstract.FeedBackView v, FeedBackConstract.FeedBackApi model) {
        super(v, model);
    }

    @Override
    public void submit(Map<String, String> map) {
        model.submit(map).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new FeedBackObserver(this));
    }
}
