/*
 * Presenter for the pager screen that only passes its view and model to BasePresenter and adds no
 * behaviour.
 */
package com.dornelio.mimi.ui.fragment.pager;

import com.dornelio.mimi.base.BasePresenter;

public class PagerPresenter extends BasePresenter<PagerConstract.PagerView, PagerConstract.PagerModel>
        implements PagerConstract.Presenter {

    public PagerPresenter(PagerConstract.PagerView pagerView, PagerConstract.PagerModel model) {
        super(pagerView, model);
    }
}
