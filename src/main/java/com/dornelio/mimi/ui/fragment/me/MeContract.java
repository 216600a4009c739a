/*
 * Defines the personal page contract: the model fetches a user by id as an RxJava Observable, the
 * presenter starts that fetch, and the view displays the resulting SelfUserBean.
 */
package com.dornelio.mimi.ui.fragment.me;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;

public interface MeContract {
  interface MeModel extends BaseContract.BaseModel {
    Observable<BaseResponse<SelfUserBean>> getSelfUser(String userId);
  }

  interface MeView extends BaseContract.BaseView {
    void showSelfUser(SelfUserBean selfUser);
  }

  interface Presenter extends BaseContract.IPresenter<MeView> {
    void getSelfUser(String userId);
  }
}
