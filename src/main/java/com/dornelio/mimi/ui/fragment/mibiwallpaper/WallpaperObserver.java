/*
 * Receives a successful wallpaper response and forwards its data list, which may be null or empty,
 * to the presenter's view; showWallpapers leaves the grid empty in both cases.
 */
package com.dornelio.mimi.ui.fragment.mibiwallpaper;

import com.dornelio.mimi.bean.PagerBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.VObserver;

import java.util.List;

class WallpaperObserver extends VObserver<BaseResponse<List<PagerBean>>> {

    final MibiWallpaperPresenter presenter;

    WallpaperObserver(MibiWallpaperPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<List<PagerBean>> response) {
        presenter.view.showWallpapers(response.getData());
    }
}
