/*
 * Groups the view, model and presenter interfaces that ExtendValidtiyPop, its model and its
 * presenter implement; each adds nothing to its BaseContract parent.
 */
package com.dornelio.mimi.widget.pop.ExtendValidity;

import com.dornelio.mimi.base.BaseContract;

public interface ExtendValidityConstract {

    interface ExtendValidityView extends BaseContract.BaseView {

    }

    interface ExtendValidityModel extends BaseContract.BaseModel {

    }

    interface Presenter extends BaseContract.IPresenter<ExtendValidityView> {

    }

}
