/*
 * Network layer behind WriteQZConstract. Each method forwards its arguments to the API service
 * from the RetrofitHelper singleton and returns the Observable unchanged, with no mapping or
 * threading added here. Several method names differ from the service calls they make. It is the
 * service method, not the name here, that decides the request. buyBatch and submitPost both call
 * batchItems with the map they receive.
 */
package com.dornelio.mimi.function;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.LetterBean;
import com.dornelio.mimi.bean.MusicList;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class WriteQZModel implements WriteQZConstract.WriteQZModel {
    /**
     * Sends all the given parts in a single uploadChunks call.
     */
    @Override
    public Observable<BaseResponse> uploadFiles(List<MultipartBody.Part> parts) {
        return RetrofitHelper.getInstance().getApiService().uploadChunks(parts);
    }

    /**
     * page and pageSize are passed through unchanged.
     */
    @Override
    public Observable<BaseResponse<MusicList>> getMusicList(int page, int pageSize) {
        return RetrofitHelper.getInstance().getApiService().getMusicList(page, pageSize);
    }

    @Override
    public Observable<BaseResponse> postLetter(Map<String, String> params) {
        // The file check (filesystem/register) takes a string-only map, while the chunk check
        // (deleteLetter) and the merge (uploadFile) take Object values.
        return RetrofitHelper.getInstance().getApiService().registerFile(params);
    }

    @Override
    public Observable<BaseResponse> deleteLetter(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getApiService().checkChunk(params);
    }

    /**
     * Returns the merge response with its data typed as FileIdBean. This is the only call among
     * the upload steps whose result data is typed.
     */
    @Override
    public Observable<BaseResponse<FileIdBean>> uploadFile(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getApiService().mergeChunks(params);
    }

    /**
     * Makes the same service call as submitPost below.
     */
    @Override
    public Observable<BaseResponse> buyBatch(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().batchItems(params);
    }

    /**
     * Calls createLetter rather than a lookup, with the response data typed as LetterBean.
     */
    @Override
    public Observable<BaseResponse<LetterBean>> getLetterDetail(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().createLetter(params);
    }

    /**
     * Calls publishToCircle. Its response data is also typed as LetterBean.
     */
    @Override
    public Observable<BaseResponse<LetterBean>> getLetterList(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().publishToCircle(params);
    }

    @Override
    public Observable<BaseResponse> sendLetter(String aUserId, Map<String, Object> params) {
        // The id goes in the path of letter/{letterId}/_update, apart from the form params.
        return RetrofitHelper.getInstance().getApiService().updateLetter(aUserId, params);
    }

    @Override
    public Observable<BaseResponse> submitPost(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().batchItems(params);
    }

    /**
     * userId is passed straight to getUser.
     */
    @Override
    public Observable<BaseResponse<SelfUserBean>> getSelfUser(String userId) {
        return RetrofitHelper.getInstance().getApiService().getUser(userId);
    }

    /**
     * type selects which item options getItemsByType returns. OptionsObserver hands that list to
     * the view.
     */
    @Override
    public Observable<BaseResponse<List<OptionsBean>>> getOptions(String type) {
        return RetrofitHelper.getInstance().getApiService().getItemsByType(type);
    }

    /**
     * Calls the service's deleteLetter with a single item id. This is unlike the deleteLetter
     * method above, which runs the chunk check.
     */
    @Override
    public Observable<BaseResponse> clearLetters(String itemId) {
        return RetrofitHelper.getInstance().getApiService().deleteLetter(itemId);
    }

    /**
     * The order is created through recharge, and the result comes back typed as WEXModel.
     */
    @Override
    public Observable<BaseResponse<WEXModel>> createWexOrder(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().recharge(params);
    }

    /**
     * Takes no arguments. The wallet call returns its data typed as BalanceBean.
     */
    @Override
    public Observable<BaseResponse<BalanceBean>> getBalance() {
        return RetrofitHelper.getInstance().getApiService().getWallet();
    }
}
