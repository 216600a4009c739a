/*
 * Declares the tab feed's three roles: a model that returns RxJava Observables of BaseResponse, a
 * view that receives results and errors as callbacks, and a presenter whose void methods connect
 * the two.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import io.reactivex.Observable;

public interface TabContract {
    interface TabModel extends BaseContract.BaseModel {
        /**
         * Both list queries take the same paging arguments; the fragment asks for pages of 10.
         */
        Observable<BaseResponse<TopBean>> getTopList(int pageNo, int pageSize, int type, String region);

        Observable<BaseResponse<TopBean>> getNearbyList(int pageNo, int pageSize, int type, String region);

        Observable<BaseResponse<SelfUserBean>> getSelfUser(String targetuserId);

        Observable<BaseResponse> delete(String letterId);

        Observable<BaseResponse<Boolean>> getFreeBackCount();

        Observable<BaseResponse> thumbUp(String letterId);
    }

    interface TabView extends BaseContract.BaseView {
        void showList(BaseResponse<TopBean> baseResponse);

        void showTopList(BaseResponse<TopBean> baseResponse);

        /**
         * Errors carry the server code; the fragment handles 4000, 4001 and 4002 apart from every
         * other code.
         */
        void showListError(int code,String msg);

        void showTopListError(int code,String msg);

        void onDeleteSuccess();

        void onDeleteFail();

        void onThumbUpFail();

        void onThumbUpSuccess();

        void onFreeBackCount(boolean canFreeReply);

        void onSelfUser(SelfUserBean selfUserBean);

        void getFreeBackCountFail();
    }

    /**
     * Methods return void, so callers see results only through TabView.
     */
    interface Presenter extends BaseContract.IPresenter<TabView> {
        void delete(String letterId);

        void getTopList(int pageNo, int pageSize, int type, String region);

        void getNearbyList(int pageNo, int pageSize, int type, String region);

        void getSelfUser(String targetuserId);

        void getFreeBackCount();

        void thumbUp(String mLetterId);
    }

}
