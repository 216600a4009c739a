/*
 * Ties the splash screen's model, view and presenter types to the base contracts, and none of the
 * three adds members.
 */
package com.dornelio.mimi.ui.activity.splash;

import com.dornelio.mimi.base.BaseContract;

public interface SplashConstract {

    interface SplashModel extends BaseContract.BaseModel {

    }

    interface SplashView extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.IPresenter<SplashView> {

    }
}
