/*
 * Model for the wallpaper screen: each request asks the shared Retrofit API service for the given
 * page and returns its Observable unchanged.
 */
package com.dornelio.mimi.ui.fragment.vipwallpaper;

import com.dornelio.mimi.bean.PagerBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

public class WallpaperModelImpl implements VipWallpaperConstract.Model {
    @Override
    public Observable<BaseResponse<List<PagerBean>>> requestPage(int page) {
        return RetrofitHelper.getInstance().getApiService().getWritingPapers(page);
    }
}
