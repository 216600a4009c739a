/*
 * Groups the view, model and presenter interfaces for the write-method screen; none of them adds
 * methods to its base type.
 */
package com.dornelio.mimi.ui.activity.writeway;

import com.dornelio.mimi.base.BaseContract;

/**
 * 写信方式界面，实现统一管理
 */

public interface ChooseWayConstract {

    interface ChooseWayView extends BaseContract.BaseView {
    }

    interface ChooseWayModelApi extends BaseContract.BaseModel {

    }

    interface Presenter extends BaseContract.IPresenter<ChooseWayView> {

    }
}
