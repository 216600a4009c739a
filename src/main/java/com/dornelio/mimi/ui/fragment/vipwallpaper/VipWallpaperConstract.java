/*
 * Defines the VIP wallpaper screen's roles: the model maps a page number to an Observable response
 * holding a wallpaper list, the presenter starts a page load, and the view takes the list or an
 * error.
 */
package com.dornelio.mimi.ui.fragment.vipwallpaper;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.PagerBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface VipWallpaperConstract {

    interface View2 extends BaseContract.BaseView {
        void showWallpapers(List<PagerBean> pagerBeans);

        void onError(int code, String msg);
    }

    interface Presenter extends BaseContract.IPresenter<View2> {
        void loadPage(int page);
    }

    interface Model extends BaseContract.BaseModel {
        Observable<BaseResponse<List<PagerBean>>> requestPage(int page);
    }

}
