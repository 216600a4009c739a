/*
 * Declares the wallpaper screen's MVP contract. The presenter fetches a user by id, the model
 * returns that user wrapped in an Rx Observable, and the view receives the unwrapped SelfUserBean.
 */
package com.dornelio.mimi.ui.activity.wallpaper;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;

public interface WallpaperConstract {

    interface Presenter extends BaseContract.IPresenter<WallpaperView>{
        void fetchSelfUser(String userId);
    }

    interface WallpaperView extends BaseContract.BaseView{
        void showSelfUser(SelfUserBean user);
    }

    interface WallpaperModel extends BaseContract.BaseModel{
        Observable<BaseResponse<SelfUserBean>> fetchSelfUser(String userId);
    }

}
