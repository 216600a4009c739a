/*
 * Connects the home screen view to its model: getSelfUser subscribes to the model's request
 * through the shared scheduler transformer, bound to the presenter's lifecycle, and hands the
 * results to SelfUserObserver.
 */
package com.dornelio.mimi.ui.activity.main;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class MainPresenter extends BasePresenter<MainContract.View2, MainContract.Model> implements MainContract.Presenter {

    public MainPresenter(MainContract.View2 view, MainContract.Model model) {
        super(view, model);
    }

    @Override
    public void getSelfUser() {
        model.getSelfUser().compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle()).subscribe(new SelfUserObserver(this));
    }
}
