/*
 * Turns each TabContract.Presenter call into the matching model request and subscribes an observer
 * built with this presenter, so no method returns data directly.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

/**
 * Every request applies RxSchedulers.getSchedulersTransformer, then bindAutoDispose, and then subscribes.
 * Keep that order when adding a request.
 */
public class TabPresenter extends BasePresenter<TabContract.TabView, TabContract.TabModel> implements TabContract.Presenter {
    /**
     * The model used below is stored by BasePresenter.
     */
    public TabPresenter(TabContract.TabView tabView, TabContract.TabModel tabModel) {
        super(tabView,tabModel);
    }

    @Override
    public void delete(String letterId) {
        // Each request subscribes a new observer instance constructed with this presenter.
        model.delete(letterId).compose(RxSchedulers.getSchedulersTransformer()).as(bindAutoDispose())
        .subscribe(new DeleteResultObserver(this));

    }


    @Override
    public void getTopList(int pageNo, int pageSize, int type, String region) {
        // The top list and the nearby list take the same parameters but subscribe different
        // observer types; the fragment calls getNearbyList after a short top page.
        model.getTopList(pageNo,pageSize,type, region)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new TabRefreshObserver(this));
    }

    @Override
    public void getNearbyList(int pageNo, int pageSize, int type, String region) {
        model.getNearbyList(pageNo,pageSize,type, region)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new TabLoadMoreObserver(this));
    }

    @Override
    public void getSelfUser(String targetuserId) {
        model.getSelfUser(targetuserId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new UserInfoObserver(this));
    }

    @Override
    public void thumbUp(String mLetterId) {
        // When the fragment calls this, the record already shows as liked locally.
        model.thumbUp(mLetterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new ClearCacheObserver(this));
    }

    @Override
    public void getFreeBackCount() {
        model.getFreeBackCount()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new FreeBackObserver(this));
    }

}
