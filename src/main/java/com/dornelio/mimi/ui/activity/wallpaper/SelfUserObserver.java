/*
 * Forwards a successful self-user reply to the wallpaper view's showSelfUser, payload included as
 * returned. Errors get only VObserver's handling, because nothing here overrides it.
 */
package com.dornelio.mimi.ui.activity.wallpaper;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

 class SelfUserObserver extends VObserver<BaseResponse<SelfUserBean>> {
        final WallpaperPresenter presenter;

        SelfUserObserver(WallpaperPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BaseResponse<SelfUserBean> selfUserBean) {
            presenter.view.showSelfUser(selfUserBean.getData());
        }

    }
