/*
 * Maps each WriteConstract.WriteModel call onto one method of the Retrofit API service from
 * RetrofitHelper. It keeps no state and fetches the service from the singleton on every call.
 * Several method names differ from the service calls they reach, e.g. submitOrder goes to
 * checkChunk and updateProfile to registerFile, so follow the target call when tracing a request.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.LetterBean;
import com.dornelio.mimi.bean.MusicList;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.RetrofitHelper;

import java.util.List;
import java.util.Map;

public class WriteModel implements WriteConstract.WriteModel {
    @Override
    public io.reactivex.Observable<BaseResponse> uploadFiles(List<okhttp3.MultipartBody.Part> parts) {
        // The multipart parts go to uploadChunks as given. Like every method here, it returns the
        // Observable without subscribing, so the caller picks threads and handles results.
        return RetrofitHelper.getInstance().getApiService().uploadChunks(parts);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<MusicList>> fetchMusicList(int page, int pageSize) {
        // page and pageSize are not adjusted here. MusicLoadMoreListener sends its raised musicPage
        // with a size of 10.
        return RetrofitHelper.getInstance().getApiService().getMusicList(page, pageSize);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> saveLetter(Map<String, String> params) {
        // The screen never calls this; it posts the letter like fetchLetter (POST letter) and drops
        // the LetterBean. saveLetter and updateProfile take String-valued maps, while submitOrder,
        // uploadFileId and submitForm accept Object values.
        return RetrofitHelper.getInstance().getApiService().createLetter(params).cast(BaseResponse.class);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> submitOrder(Map<String, Object> params) {
        // submitOrder reaches checkChunk and yields an untyped BaseResponse.
        return RetrofitHelper.getInstance().getApiService().checkChunk(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<FileIdBean>> uploadFileId(Map<String, Object> params) {
        // uploadFileId reaches mergeChunks, and FileIdBean is the typed result among the upload
        // calls.
        return RetrofitHelper.getInstance().getApiService().mergeChunks(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> updateProfile(Map<String, String> params) {
        // updateProfile reaches registerFile, taking String values only.
        return RetrofitHelper.getInstance().getApiService().registerFile(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<LetterBean>> fetchLetter(Map<String, String> params) {
        // Same createLetter call as saveLetter, but the LetterBean type is kept for the caller.
        return RetrofitHelper.getInstance().getApiService().createLetter(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> submitForm(String path, Map<String, Object> params) {
        // The path argument is the letter id of letter/{letterId}/_update.
        return RetrofitHelper.getInstance().getApiService().updateLetter(path, params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> saveDraft(Map<String, String> params) {
        // saveDraft reaches batchItems with String values.
        return RetrofitHelper.getInstance().getApiService().batchItems(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<SelfUserBean>> fetchSelfUser(String userId) {
        // The userId goes straight to getUser; SelfUserObserver consumes a response of this type.
        return RetrofitHelper.getInstance().getApiService().getUser(userId);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<List<OptionsBean>>> fetchOptions(String type) {
        // SendClickListener asks for type "paperLetter" through the presenter when sendWay is 7.
        return RetrofitHelper.getInstance().getApiService().getItemsByType(type);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> deleteItem(String id) {
        // NormalPopConfirmListener passes the activity's letterId here through the presenter, and
        // the id reaches deleteLetter.
        return RetrofitHelper.getInstance().getApiService().deleteLetter(id);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<WEXModel>> fetchWexPay(Map<String, String> body) {
        // fetchWexPay reaches recharge; WxPayObserver consumes a response of this type.
        return RetrofitHelper.getInstance().getApiService().recharge(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<BalanceBean>> fetchBalance() {
        // Takes no parameters and reaches getWallet for the BalanceBean.
        return RetrofitHelper.getInstance().getApiService().getWallet();
    }
}
