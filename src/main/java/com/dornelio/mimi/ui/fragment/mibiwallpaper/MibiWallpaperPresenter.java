/*
 * Fetches wallpapers of the requested type from the model and delivers them to the view through a
 * WallpaperObserver. The Observable is composed with the RxSchedulers transformer and passed
 * through bindAutoDispose() from BasePresenter before it is subscribed.
 */
package com.dornelio.mimi.ui.fragment.mibiwallpaper;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class MibiWallpaperPresenter extends BasePresenter<MibiWallpaperConstract.WallpaperView, MibiWallpaperConstract.WallpaperModel>
        implements MibiWallpaperConstract.Presenter {

    public MibiWallpaperPresenter(MibiWallpaperConstract.WallpaperView wallpaperView, MibiWallpaperConstract.WallpaperModel model) {
        super(wallpaperView, model);
    }

    /**
     * 请求网络数据
     */
    @Override
    public void requestWallpapers(int type) {
        model.loadWallpapers(type).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new WallpaperObserver(this));
    }
}
