/*
 * Network model for the wallpaper screen. fetchSelfUser passes the id unchanged to the API service
 * from the RetrofitHelper singleton and returns that Observable.
 */
package com.dornelio.mimi.ui.activity.wallpaper;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;

public class WallpaperRemoteSource implements WallpaperConstract.WallpaperModel{
    @Override
    public Observable<BaseResponse<SelfUserBean>> fetchSelfUser(String userId) {
        return RetrofitHelper.getInstance().getApiService()
                .getUser(userId);
    }
}
