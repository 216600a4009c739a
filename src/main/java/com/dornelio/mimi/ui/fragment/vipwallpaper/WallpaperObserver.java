/*
 * Success callback for a page request: it takes the data list out of the response and passes it
 * straight to the presenter's view through showWallpapers, which replaces the grid contents.
 */
package com.dornelio.mimi.ui.fragment.vipwallpaper;

import com.dornelio.mimi.bean.PagerBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class WallpaperObserver extends VObserver<BaseResponse<List<PagerBean>>> {

    final VipWallpaperPresenter presenter;

    WallpaperObserver(VipWallpaperPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<PagerBean>> pagerBeanBaseResponse) {
        presenter.view.showWallpapers(pagerBeanBaseResponse.getData());
    }

}
