/*
 * Passes a loaded page of letter records to the view's showList, or a server error's code and
 * message to showListError.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

class TabLoadMoreObserver extends VObserver<BaseResponse<TopBean>> {
  final TabPresenter presenter;

  TabLoadMoreObserver(TabPresenter tab) {
    this.presenter = tab;
  }

  @Override
  public void onSuccess(BaseResponse<TopBean> topBeanBaseResponse) {
    ((TabContract.TabView) this.presenter.view).showList(topBeanBaseResponse);
  }

  @Override
  public void handleServerError(int code, String msg) {
    // Base handling runs first, then the view gets the same code and message.
    super.handleServerError(code, msg);
    ((TabContract.TabView) this.presenter.view).showListError(code, msg);
  }
}
