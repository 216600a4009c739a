/*
 * Presenter for the index page that only passes the view and model to BasePresenter and adds no
 * behaviour of its own.
 */
package com.dornelio.mimi.ui.fragment.index;

import com.dornelio.mimi.base.BasePresenter;

public class IndexPresenter extends BasePresenter<IndexContract.IndexView, IndexContract.IndexModel> implements IndexContract.Presenter {
    public IndexPresenter(IndexContract.IndexView iView, IndexContract.IndexModel iModel) {
        super(iView, iModel);
    }
}
