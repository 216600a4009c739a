/*
 * Delivers the top-list response to the view's showTopList, and a server error's code and message
 * to showTopListError.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class TabRefreshObserver extends VObserver<BaseResponse<TopBean>> {
  final TabPresenter presenter;

  TabRefreshObserver(TabPresenter tab) {
    this.presenter = tab;
  }

  @Override
  public void onSuccess(BaseResponse<TopBean> topBeanBaseResponse) {
    ((TabContract.TabView) this.presenter.view).showTopList(topBeanBaseResponse);
  }

  @Override
  public void handleServerError(int code, String msg) {
    // The superclass handles the error before the view is notified with the unchanged code and
    // message.
    super.handleServerError(code, msg);
    ((TabContract.TabView) this.presenter.view).showTopListError(code, msg);
  }
}
