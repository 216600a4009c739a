/*
 * Runs the hot feed's page and like requests. Each takes the model's Observable, applies the
 * RxSchedulers transformer, binds it to the presenter's scope and subscribes an observer. Page
 * results go to HotTopObserver, and like results go to HotSimpleObserver.
 */
package com.dornelio.mimi.ui.fragment.hot;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class HotPresenter extends BasePresenter<HotConstract.HotView, HotConstract.HotModel> implements HotConstract.Presenter {

    public HotPresenter(HotConstract.HotView view, HotConstract.HotModel model) {
        super(view, model);
    }

    @Override
    public void loadTopPage(int page, int pageSize) {
        model.requestTopPage(page, pageSize)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new HotTopObserver(this));
    }


    @Override
    public void loadPageNoop(int page, int pageSize) {
    }

    @Override
    public void likeLetter(String letterId) {
        // HotFragment.onThumbUp calls this after it has already marked the item liked and raised
        // its count.
        model.requestLike(letterId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new HotSimpleObserver(this));
    }

}
