/*
 * Contract for the guide screen; its model, view and presenter interfaces add nothing beyond the
 * base contract types.
 */
package com.dornelio.mimi.ui.activity.guide;

import com.dornelio.mimi.base.BaseContract;

public interface GuideContract {

    interface GuideApi extends BaseContract.BaseModel {

    }

    interface GuideView extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.IPresenter<GuideView> {

    }

}
