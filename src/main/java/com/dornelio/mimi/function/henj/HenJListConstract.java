/*
 * Declares the contract of a letter list screen. View2 receives user info, list pages, a free-back
 * check result, and delete, refresh, load, error and empty notices. Api returns RxJava Observables
 * wrapped in BaseResponse, and Presenter repeats all five Api methods with void returns.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import java.util.List;
import java.util.Map;

public interface HenJListConstract {
    interface View2 extends BaseContract.BaseView {

        void onUserInfo(SelfUserBean selfUserBean);

        void onListLoaded(BaseResponse<List<HenJListBean>> baseResponse);

        void onFreeBackChecked(boolean b);

        void onDeleteSuccess();

        void onRefreshComplete();

        void onLoadFinished();

        void onLoadError(int errorCode, String errorInfo);

        void getFreeBackCountFail();

        void onEmpty();

    }

    interface Api extends BaseContract.BaseModel {

        /**
         * The presenter's getLetterList takes the same three parameters as this call.
         */
        io.reactivex.Observable<BaseResponse<List<HenJListBean>>> getLetterList(int appType, int address, Map<String, String> mapParams);

        io.reactivex.Observable<BaseResponse<SelfUserBean>> getUserInfo(String string);

        io.reactivex.Observable<BaseResponse> delete(String impressionId);

        /**
         * Yields a Boolean, the same type that onFreeBackChecked takes; getFreeBackCountFail
         * carries no details.
         */
        io.reactivex.Observable<BaseResponse<Boolean>> checkFreeBack();

        io.reactivex.Observable<BaseResponse> removeItem(String itemId);

    }

    interface Presenter extends BaseContract.IPresenter<View2> {
        void getLetterList(int appType, int address, Map<String, String> mapParams);

        void getUserInfo(String string);

        void delete(String impressionId);

        void checkFreeBack();

        void removeItem(String itemId);
    }
}
