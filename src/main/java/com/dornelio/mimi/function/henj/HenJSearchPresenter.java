/*
 * Runs the model's search through the shared scheduler transformer and autoDispose, then
 * subscribes a HenJSearchListObserver that is given this presenter.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class HenJSearchPresenter extends BasePresenter<HenJSearchContract.HenJSearchView, HenJSearchContract.HenJSearchModel> implements HenJSearchContract.Presenter {
    public HenJSearchPresenter(HenJSearchContract.HenJSearchView view, HenJSearchContract.HenJSearchModel model) {
        super(view, model);
    }

    @Override
    public void search(int page, int size, Map<String, String> maps) {
        // Nothing is requested until subscribe, so each call to search starts a fresh request.
        model.searchHenJ(page, size, maps)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(autoDispose())
                .subscribe(new HenJSearchListObserver(this));
    }
}
