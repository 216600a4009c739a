/*
 * Declares empty view, model and presenter contracts so that the pager screen fits the
 * BaseFragment and BasePresenter structure.
 */
package com.dornelio.mimi.ui.fragment.pager;

import com.dornelio.mimi.base.BaseContract;

public interface PagerConstract {

    interface PagerView extends BaseContract.BaseView {

    }

    interface PagerModel extends BaseContract.BaseModel {

    }

    interface Presenter extends BaseContract.IPresenter<PagerView> {

    }

}
