/*
 * Groups the view, model and presenter interfaces of the agreement screen; none of them adds
 * members beyond the BaseContract types it extends.
 */
package com.dornelio.mimi.ui.activity.agreement;

import com.dornelio.mimi.base.BaseContract;

public interface AgreementConstract {
    interface AgreementView extends BaseContract.BaseView {
    }

    interface AgreementModel extends BaseContract.BaseModel {
    }

    interface Presenter extends BaseContract.IPresenter<AgreementView> {

    }
}
