/*
 * Supplies wallpaper data by calling getWritingPapers(type) on the API service of the shared
 * RetrofitHelper instance, and returns the Observable for the presenter to compose and subscribe.
 */
package com.dornelio.mimi.ui.fragment.mibiwallpaper;

import com.dornelio.mimi.bean.PagerBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

public class RetrofitWallpaperModel implements MibiWallpaperConstract.WallpaperModel {
    @Override
    public Observable<BaseResponse<List<PagerBean>>> loadWallpapers(int type) {
        return RetrofitHelper.getInstance().getApiService().getWritingPapers(type);
    }
}
