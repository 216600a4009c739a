/*
 * Implements the binding Model by handing each request map or part list to the shared Retrofit API
 * service and returning its Observable unchanged. No threading or error handling happens here, so
 * callers must choose schedulers and subscribe.
 */
package com.dornelio.mimi.widget.pop.bindthridaccount;

import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class BindThridAccountModel implements BindThridAccountContract.Model {

    @Override
    public Observable<BaseResponse> uploadFiles(List<MultipartBody.Part> body) {
        return RetrofitHelper.getInstance().getApiService().uploadChunks(body);
    }

    @Override
    public Observable<BaseResponse> bindAccount(Map<String, String> body) {
        return RetrofitHelper.getInstance().getApiService().addBinding(body);
    }

    /**
     * submitBind reaches the API's checkChunk call and uploadFile reaches mergeChunks, so each
     * method name differs from the endpoint it calls.
     */
    @Override
    public Observable<BaseResponse> submitBind(Map<String, Object> body) {
        return RetrofitHelper.getInstance().getApiService().checkChunk(body);
    }

    @Override
    public Observable<BaseResponse<FileIdBean>> uploadFile(Map<String, Object> body) {
        return RetrofitHelper.getInstance().getApiService().mergeChunks(body);
    }


    @Override
    public Observable<BaseResponse> unbindAccount(Map<String, String> body) {
        // unbindAccount is served by registerFile.
        return RetrofitHelper.getInstance().getApiService().registerFile(body);
    }

}
