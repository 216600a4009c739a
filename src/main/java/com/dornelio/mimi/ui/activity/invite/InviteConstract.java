/*
 * Groups the invite screen's presenter, view and model interfaces, none of which adds a method to
 * its base contract.
 */
package com.dornelio.mimi.ui.activity.invite;

import com.dornelio.mimi.base.BaseContract;

public interface InviteConstract {

	interface Presenter extends BaseContract.IPresenter<InviteView> {

	}

	interface InviteView extends BaseContract.BaseView {

	}

	interface InviteModel extends BaseContract.BaseModel {

	}
}
