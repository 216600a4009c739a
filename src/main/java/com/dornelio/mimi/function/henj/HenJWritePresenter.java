/*
 * Presenter for the writing screen: submit sends the content to model.postLetter, switches threads
 * with the shared RxSchedulers transformer, ties the subscription to the view's lifecycle and
 * passes results to HenJWriteUserObserver.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class HenJWritePresenter extends BasePresenter<HenJWriteConstract.View2, HenJWriteConstract.Model> implements HenJWriteConstract.Presenter {

    public HenJWritePresenter(HenJWriteConstract.View2 view, HenJWriteConstract.Model model) {
        super(view, model);
    }



    @Override
    public void submit(String content) {
        // Because of bindLifecycle, the subscription is bound to the view's lifecycle and does not
        // run on its own.
        model.postLetter(content)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new HenJWriteUserObserver(this));
    }


}
