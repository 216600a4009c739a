/*
 * Declares the empty view, presenter and model contracts of the personal screen, each extending
 * its matching base contract.
 */
package com.dornelio.mimi.ui.fragment.personal;

import com.dornelio.mimi.base.BaseContract;

public interface PersonalConstract {
    interface View2 extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.IPresenter<View2> {

    }

    interface Model extends BaseContract.BaseModel {

    }
}
