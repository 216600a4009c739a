/*
 * Groups the help screen's presenter, view and model interfaces, none of which adds a method to
 * its base contract.
 */
package com.dornelio.mimi.ui.activity.help;

import com.dornelio.mimi.base.BaseContract;

public interface HelpConstract {

    interface Presenter extends BaseContract.IPresenter<HelpView> {

    }

    interface HelpView extends BaseContract.BaseView {

    }

    interface HelpModel extends BaseContract.BaseModel {

    }
}
