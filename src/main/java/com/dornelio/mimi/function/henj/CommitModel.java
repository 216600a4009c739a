/*
 * Gives the commit contract its network side by passing each call straight to the API service from
 * the RetrofitHelper singleton. Each method returns the Retrofit Observable without subscribing,
 * scheduling or transforming it, so nothing is sent until the caller subscribes. Several methods
 * reach endpoints under other names: checkFile calls registerFile, buyTags calls batchItems,
 * getTagList calls getImpressionTags and commitLetter calls saveImpression.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public class CommitModel implements HenJCommitContract.Api {
    @Override
    public Observable<BaseResponse> uploadChunk(List<MultipartBody.Part> files) {
        // The multipart parts go out exactly as given, so building and ordering them is the
        // caller's job.
        return RetrofitHelper.getInstance().getApiService().uploadChunks(files);
    }

    @Override
    public Observable<BaseResponse> buyTags(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().batchItems(params);
    }

    @Override
    public Observable<BaseResponse> checkFile(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().registerFile(params);
    }

    @Override
    public Observable<BaseResponse> checkChunk(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getApiService().checkChunk(params);
    }

    @Override
    public Observable<BaseResponse<FileIdBean>> mergeFile(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getApiService().mergeChunks(params);
    }

    @Override
    public Observable<BaseResponse<List<HenJListBean.TagInfosBean>>> getTagList() {
        return RetrofitHelper.getInstance().getApiService().getImpressionTags();
    }

    @Override
    public Observable<BaseResponse<HenJListBean.ImpressionInfoBean>> commitLetter(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().saveImpression(params);
    }
}
