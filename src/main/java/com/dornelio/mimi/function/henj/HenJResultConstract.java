/*
 * Groups the three roles of the search-result screen: HenJResultView callbacks that the activity
 * implements, HenJResultModel calls that each return an RxJava Observable of a BaseResponse, and
 * Presenter commands that the activity issues. Each Presenter method drives one model call,
 * loadList through queryHenJList and loadUserInfo through getUserInfo.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import java.util.List;
import java.util.Map;

public interface HenJResultConstract {
    interface HenJResultView extends BaseContract.BaseView {
        /**
         * True lets the write screen open directly; false makes the activity fetch the user's own
         * info before deciding.
         */
        void onWriteCheck(boolean b);

        void onFinish();

        void getFreeBackCountFail();

        void onRefreshDone();

        void onLoadDone();

        void onEmpty();

        void onUserInfo(SelfUserBean user);

        void onListLoaded(BaseResponse<List<HenJListBean>> listBaseResponse);

        void onError(int code, String message);
    }

    interface HenJResultModel extends BaseContract.BaseModel {
        io.reactivex.Observable<BaseResponse<SelfUserBean>> getUserInfo(String userId);

        io.reactivex.Observable<BaseResponse<List<HenJListBean>>> queryHenJList(int page, int pageSize, Map<String, String> map);

        /**
         * Returns an untyped BaseResponse, so only the response itself, not a payload, comes back
         * for a like.
         */
        io.reactivex.Observable<BaseResponse> thumbUp(String letterId);

        io.reactivex.Observable<BaseResponse> delete(String letterId);

        io.reactivex.Observable<BaseResponse<Boolean>> checkFreeBack();
    }

    interface Presenter extends BaseContract.IPresenter<HenJResultView> {
        void loadList(int page, int pageSize, Map<String, String> map);

        void loadUserInfo(String userId);

        void delete(String letterId);

        void checkFreeBack();

        void thumbUp(String letterId);
    }
}
