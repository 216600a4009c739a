/*
 * Declares empty view, model and presenter roles for the consultation screen, so that it fits the
 * shared base contract.
 */
package com.dornelio.mimi.function.forhelp;

import com.dornelio.mimi.base.BaseContract;

public interface ForHelpConstract {
    interface ForHelpView extends BaseContract.BaseView{}
    interface ForHelpModel extends BaseContract.BaseModel{}
    interface Presenter extends BaseContract.IPresenter<ForHelpView>{}
}
