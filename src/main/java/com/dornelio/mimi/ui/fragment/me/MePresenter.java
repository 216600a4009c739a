/*
 * Runs the self-user request: it takes the model's Observable, applies the shared scheduler
 * transformer, binds it to the lifecycle and hands the reply to SelfUserObserver, which updates
 * the view.
 */
package com.dornelio.mimi.ui.fragment.me;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class MePresenter extends BasePresenter<MeContract.MeView, MeContract.MeModel> implements MeContract.Presenter {

    public MePresenter(MeContract.MeView meView, MeContract.MeModel meModel) {
        super(meView, meModel);
    }

    @Override
    public void getSelfUser(String userId) {
        model.getSelfUser(userId).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SelfUserObserver(this));
    }

}
