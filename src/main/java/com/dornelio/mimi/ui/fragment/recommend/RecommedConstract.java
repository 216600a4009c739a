/*
 * Declares the contract of the recommend feed screen. The model returns Observables of
 * BaseResponse, the presenter exposes matching void methods, and results come back through the
 * view callbacks.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import io.reactivex.Observable;

public interface RecommedConstract {

    /**
     * RecommedFragment implements these; there, onLoadMoreError takes back hotPage and
     * onFirstLoadError takes back page.
     */
    interface RecommedView extends BaseContract.BaseView {

        void onUserInfo(SelfUserBean bean);

        void onFeedLoaded(BaseResponse<TopBean> body);

        void onMoreFeedLoaded(BaseResponse<TopBean> body);

        void onReplyAllowed(boolean allow);

        void onThumbUpSuccess();

        void onLoadComplete();

        void onLoadMoreError(int code, String serverMsg);

        void getFreeBackCountFail();

        void onFirstLoadError(int code, String serverMsg);
    }

    interface RecommedModel extends BaseContract.BaseModel {

        Observable<BaseResponse<TopBean>> getFeed(int page, int size);

        Observable<BaseResponse<SelfUserBean>> getUserInfo(String userId);

        Observable<BaseResponse<TopBean>> getHotFeed(int page, int size);

        Observable<BaseResponse<Boolean>> getFreeBackCount();

        /**
         * Returns a raw BaseResponse, so the body of a like response carries no typed data.
         */
        Observable<BaseResponse> thumbUp(String letterId);
    }

    /**
     * Each method starts a request and returns at once; RecommedPresenter subscribes a new
     * observer for every call.
     */
    interface Presenter extends BaseContract.IPresenter<RecommedView> {

        void getFeed(int page, int size);

        void getUserInfo(String userId);

        void getHotFeed(int page, int size);

        void getFreeBackCount();

        void thumbUp(String letterId);
    }
}
