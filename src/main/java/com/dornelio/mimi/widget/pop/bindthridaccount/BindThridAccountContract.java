/*
 * Declares the contract for binding a third-party account. View2 receives one success or failure
 * callback per operation. Model returns an Observable of BaseResponse for each request. Presenter
 * mirrors the Model's methods but returns nothing, so results reach the view only through View2's
 * callbacks. The observers in this package each cast the presenter's view to View2 and call one
 * success/failure pair.
 */
package com.dornelio.mimi.widget.pop.bindthridaccount;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class BindThridAccountContract {

    /**
     * View
     */
    interface View2 extends BaseContract.BaseView {

        void onUploadSuccess(FileIdBean bean);
        void onCheckFailure(int code, String message);
        void onUploadFailure(int code, String message);
        void onUnbindFailure(int code, String message);
        void onBindFailure(int code, String message);
        void onCheckSuccess();
        void onBindSuccess();
        void onUnbindSuccess();
        void onRefreshSuccess();
        void onRefreshFailure(int code, String message);

    }

    /**
     * Model层：定义接口方法
     */
    interface Model extends BaseContract.BaseModel {
        Observable<BaseResponse> uploadFiles(List<MultipartBody.Part> params);

        Observable<BaseResponse> bindAccount(Map<String, String> params);

        Observable<BaseResponse> submitBind(Map<String, Object> params);

        /**
         * uploadFile is the only request with a typed payload; UploadFileObserver passes its
         * FileIdBean on to onUploadSuccess.
         */
        Observable<BaseResponse<FileIdBean>> uploadFile(Map<String, Object> params);

        Observable<BaseResponse> unbindAccount(Map<String, String> params);

    }

    /**
     * Presenter层：定义业务方法
     */
    interface Presenter extends BaseContract.IPresenter<View2> {
        void uploadFiles(List<MultipartBody.Part> params);

        void bindAccount(Map<String, String> params);

        void submitBind(Map<String, Object> params);

        void uploadFile(Map<String, Object> params);

        void unbindAccount(Map<String, String> params);

    }
}
