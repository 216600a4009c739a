/*
 * Declares empty model, view and presenter roles for the index page, each only extending the
 * shared base contract.
 */
package com.dornelio.mimi.ui.fragment.index;

import com.dornelio.mimi.base.BaseContract;

public interface IndexContract {
  interface IndexModel extends BaseContract.BaseModel {
  }

  interface IndexView extends BaseContract.BaseView {
  }

  interface Presenter extends BaseContract.IPresenter<IndexView> {
  }
}
