/*
 * Declares the view, model and presenter contracts for the wallpaper list. The model returns an
 * Observable of a BaseResponse wrapping PagerBeans, the presenter requests by type, and the view
 * shows the list or an error code and message.
 */
package com.dornelio.mimi.ui.fragment.mibiwallpaper;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.PagerBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MibiWallpaperConstract {

    interface WallpaperView extends BaseContract.BaseView {

        void showWallpapers(List<PagerBean> pagers);

        void showError(int errCode, String errorMsg);

    }

    interface WallpaperModel extends BaseContract.BaseModel {
        Observable<BaseResponse<List<PagerBean>>> loadWallpapers(int type);
    }

    interface Presenter extends BaseContract.IPresenter<WallpaperView> {
        void requestWallpapers(int type);
    }

}
