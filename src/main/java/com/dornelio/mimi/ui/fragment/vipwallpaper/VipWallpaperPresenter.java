/*
 * Loads one page for the view: the model's Observable goes through the shared scheduler
 * transformer and the base presenter's bindLifecycle, and a WallpaperObserver holding this
 * presenter delivers the result to the view.
 */
package com.dornelio.mimi.ui.fragment.vipwallpaper;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class VipWallpaperPresenter extends BasePresenter<VipWallpaperConstract.View2, VipWallpaperConstract.Model> implements VipWallpaperConstract.Presenter {
    public VipWallpaperPresenter(VipWallpaperConstract.View2 view, VipWallpaperConstract.Model model) {
        super(view, model);
    }

    @Override
    public void loadPage(int pageNum) {
        model.requestPage(pageNum)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new WallpaperObserver(this));
    }
}
