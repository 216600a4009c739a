/*
 * Starts each recommend-screen request. It takes the model's Observable, applies RxSchedulers'
 * transformer, binds it to the lifecycle provider from BasePresenter and subscribes a new observer
 * built with this presenter, so every call gets its own observer.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class RecommedPresenter extends BasePresenter<RecommedConstract.RecommedView, RecommedConstract.RecommedModel>
        implements RecommedConstract.Presenter {

    public RecommedPresenter(RecommedConstract.RecommedView view, RecommedConstract.RecommedModel model) {
        super(view, model);
    }

    @Override
    public void getFeed(int page, int size) {
        // Primary feed pages are handled by RecommendMoreObserver.
        model.getFeed(page, size)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider())
                .subscribe(new RecommendMoreObserver(this));
    }

    @Override
    public void getUserInfo(String userId) {

        model.getUserInfo(userId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider())
                .subscribe(new RecommendUserObserver(this));
    }

    @Override
    public void getHotFeed(int page, int size) {
        // Hot feed pages go to RecommendRefreshObserver, a different observer from the one getFeed
        // uses.
        model.getHotFeed(page, size)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider())
                .subscribe(new RecommendRefreshObserver(this));
    }

    @Override
    public void thumbUp(String letterId) {
        // RecommedFragment.onThumbUp updates the liked state itself and does not wait for this
        // result.
        model.thumbUp(letterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider())
                .subscribe(new RecommendActionObserver(this));
    }

    @Override
    public void getFreeBackCount() {
        // Called from onReplyClick as the first step of a reply.
        model.getFreeBackCount()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getLifecycleProvider())
                .subscribe(new RecommendFreeBackObserver(this));
    }
}
