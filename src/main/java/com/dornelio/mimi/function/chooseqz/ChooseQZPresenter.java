/*
 * Connects the picker view to its model. loadCategories requests the categories and routes the
 * result to a CategoryObserver, which calls back into this presenter's view.
 */
package com.dornelio.mimi.function.chooseqz;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class ChooseQZPresenter extends BasePresenter<ChooseQZConstract.ChooseQZView,ChooseQZConstract.ChooseQZModel>  implements ChooseQZConstract.Presenter {
    public ChooseQZPresenter(ChooseQZConstract.ChooseQZView view, ChooseQZConstract.ChooseQZModel model) {
        super(view, model);
    }

    @Override
    public void loadCategories() {
        // The scheduler transformer and the bindAutoDispose binding are applied before subscribe,
        // so both cover the whole request.
        mModel.fetchCategories()
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new CategoryObserver(this));
    }
}
