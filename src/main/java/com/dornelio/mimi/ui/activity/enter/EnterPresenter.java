/*
 * Presenter for the entry screen. Its one request fetches user info through the model and hands
 * the response to UserInfoObserver, which reports back to the view.
 */
package com.dornelio.mimi.ui.activity.enter;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class EnterPresenter extends BasePresenter< EnterContract.EnterView, EnterContract.EnterModel> implements EnterContract.Presenter {

    public EnterPresenter( EnterContract.EnterView baseView, EnterContract.EnterModel baseModel) {
        super(baseView, baseModel);
    }

    @Override
    public void requestUserInfo(Map<String, String> fields) {
       // The scheduler transform is applied before the lifecycle binding. No request is made until
       // subscribe is called.
       mModel.fetchUserInfo(fields)
               .compose(RxSchedulers.getSchedulersTransformer())
               .as(bindLifecycle())
               .subscribe(new UserInfoObserver(this));
    }

}
