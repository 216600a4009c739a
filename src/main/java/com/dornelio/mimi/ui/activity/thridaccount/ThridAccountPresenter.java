/*
 * Starts the bind-info request for the view. loadBindInfo takes the model's Observable, applies
 * the RxSchedulers transformer and the presenter's AutoDispose scope, then subscribes a
 * BindInfoObserver that holds this presenter so it can call back into mView.
 */
package com.dornelio.mimi.ui.activity.thridaccount;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class ThridAccountPresenter extends BasePresenter<ThridAccountConstract.ThridAccountView,
        ThridAccountConstract.ThridAccountModel> implements ThridAccountConstract.Presenter {

    public ThridAccountPresenter(ThridAccountConstract.ThridAccountView view, ThridAccountConstract.ThridAccountModel model) {
        super(view, model);
    }

    @Override
    public void loadBindInfo(String userId) {
        mModel.loadBindInfo(userId).compose(RxSchedulers.getSchedulersTransformer())
                .as(getAutoDispose())
                .subscribe(new BindInfoObserver(this));
    }
}
