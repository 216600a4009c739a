/*
 * Links the wallpaper view and model. fetchSelfUser asks the model for the user, applies the
 * shared scheduler transformer, binds the subscription to the presenter's scope provider, and lets
 * SelfUserObserver hand the result to view.
 */
package com.dornelio.mimi.ui.activity.wallpaper;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

public class WallpaperPresenter extends BasePresenter<WallpaperConstract.WallpaperView, WallpaperConstract.WallpaperModel> implements WallpaperConstract.Presenter {
    public WallpaperPresenter(WallpaperConstract.WallpaperView view, WallpaperConstract.WallpaperModel wallpaperModel) {
        super(view, wallpaperModel);
    }

    @Override
    public void fetchSelfUser(String userId) {
        model.fetchSelfUser(userId)
                .compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider())
                .subscribe(new SelfUserObserver(this));
    }
}
