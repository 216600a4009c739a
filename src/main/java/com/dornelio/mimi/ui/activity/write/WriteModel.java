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

/**
 * Model for the write screen. Every method forwards its arguments unchanged to the ApiService from
 * RetrofitHelper and returns that result as is, with no caching or mapping here.
 */
public class WriteModel implements WriteConstract.Model {
    @Override
    public io.reactivex.Observable<BaseResponse> uploadFiles(List<okhttp3.MultipartBody.Part> parts) {
        // The parts list goes through exactly as the caller built it.
        return RetrofitHelper.getInstance().getApiService().uploadFiles(parts);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<MusicList>> getMusicList(int page, int pageSize) {
        // page and pageSize are not adjusted here. MusicLoadMoreListener sends its raised gridSpan
        // with a size of 10.
        return RetrofitHelper.getInstance().getApiService().getMusicList(page, pageSize);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> saveLetter(Map<String, String> params) {
        // saveLetter and sendLetter take String-valued maps, while submitLetter, uploadFile and
        // postTo accept Object values.
        return RetrofitHelper.getInstance().getApiService().saveLetter(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> submitLetter(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getApiService().submitLetter(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<FileIdBean>> uploadFile(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getApiService().uploadFile(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> sendLetter(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().sendLetter(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<LetterBean>> getLetter(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().getLetter(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> postTo(String path, Map<String, Object> params) {
        // The endpoint comes from the caller's path argument, not from a fixed route.
        return RetrofitHelper.getInstance().getApiService().postTo(path, params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> payOrder(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().payOrder(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<SelfUserBean>> getSelfUser(String userId) {
        return RetrofitHelper.getInstance().getApiService().getUser(userId);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<List<OptionsBean>>> getOptions(String type) {
        return RetrofitHelper.getInstance().getApiService().getItemsByType(type);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> deleteLetter(String id) {
        return RetrofitHelper.getInstance().getApiService().deleteLetter(id);
    }

    /**
     * The body goes through untouched. The WEXModel in the response is what WxPayObserver passes
     * to the view.
     */
    @Override
    public io.reactivex.Observable<BaseResponse<WEXModel>> createWxOrder(Map<String, String> body) {
        return RetrofitHelper.getInstance().getApiService().createWxOrder(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<BalanceBean>> getBalance() {
        return RetrofitHelper.getInstance().getApiService().getWallet();
    }
}
