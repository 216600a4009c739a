/*
 * Creates the send screen's network calls as RxJava Observables from the shared ApiService and
 * leaves subscription and threading to SendPresenter. Several methods forward to endpoints under
 * other names: updateSettings sends its map to addItem, sendLetter goes to updateLetter with the
 * letter id and parameters, and getBalance reads getWallet. Nothing here caches, retries or checks
 * arguments.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public class SendModelImpl implements SendConstract.SendModel {
    @Override
    public Observable<BaseResponse<TopBean>> getRecordList(int page, int size) {
        // page and size pass through unchanged. SendRefreshListener asks for page 1 and
        // SendLoadMoreListener counts up from there, both with size 10.
        return RetrofitHelper.getInstance().getApiService().getLetters(page,size);
    }

    @Override
    public Observable<BaseResponse<List<OptionsBean>>> getOptions(String type) {
        return RetrofitHelper.getInstance().getApiService().getItemsByType(type);
    }

    /**
     * deleteLetter is the like (SendFragment.thumbUp) and cancelLetter the delete (NormalPop). They
     * call different ApiService methods and are not interchangeable.
     */
    @Override
    public Observable<BaseResponse> deleteLetter(String letterId) {
        return RetrofitHelper.getInstance().getApiService().thumbUpLetter(letterId);
    }

    @Override
    public Observable<BaseResponse> updateSettings(Map<String, String> param) {
        return RetrofitHelper.getInstance().getApiService().addItem(param);
    }

    @Override
    public Observable<BaseResponse> sendLetter(String letterId, Map<String, Object> param) {
        return RetrofitHelper.getInstance().getApiService().updateLetter(letterId,param);
    }

    @Override
    public Observable<BaseResponse<BalanceBean>> getBalance() {
        return RetrofitHelper.getInstance().getApiService().getWallet();
    }

    @Override
    public Observable<BaseResponse> cancelLetter(String letterId) {
        return RetrofitHelper.getInstance().getApiService().deleteLetter(letterId);
    }

}
