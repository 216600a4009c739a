/*
 * Carries out the search-result commands: each method takes the model's Observable, applies the
 * shared scheduler transformer, converts it with bindLifecycle and subscribes an observer built
 * around this presenter. Only the model call and the observer class change between the five
 * methods, so threading and lifecycle handling are the same for every request.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class HenJResultPresenter extends BasePresenter<HenJResultConstract.HenJResultView, HenJResultConstract.HenJResultModel> implements HenJResultConstract.Presenter {
    public HenJResultPresenter(HenJResultConstract.HenJResultView view, HenJResultConstract.HenJResultModel model) {
        super(view, model);
    }

    @Override
    public void delete(String letterId) {
        model.delete(letterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new HenJResultSimpleObserver(this));
    }

    @Override
    public void loadList(int page, int pageSize, Map<String, String> map) {
        // The caller's page, page size and filter map go to queryHenJList as given.
        model.queryHenJList(page, pageSize, map)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new HenJResultListObserver(this));
    }

    @Override
    public void loadUserInfo(String userId) {
        model.getUserInfo(userId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new HenJResultUserObserver(this));
    }

    @Override
    public void thumbUp(String letterId) {
        // Sent after the activity has already shown the row as liked and raised its count.
        model.thumbUp(letterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new HenJResultActionObserver(this));
    }

    @Override
    public void checkFreeBack() {
        model.checkFreeBack()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new HenJResultFreeBackCountObserver(this));
    }


}
