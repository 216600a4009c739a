/*
 * Supplies the network calls behind the anonymous-letter screen. Each method takes the API service
 * from the RetrofitHelper singleton and returns its request Observable unchanged.
 * AnonymousPresenter handles threading, lifecycle scope and results.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.LetterSetIdBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.history.HistroyBean;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public class AnonymousModelImpl implements AnonymousConstract.AnonymousModelApi {

    @Override
    public Observable<BaseResponse<List<OptionsBean>>> fetchOptions(String fromId) {
        return RetrofitHelper.getInstance().getApiService().getItemsByType(fromId);
    }

    @Override
    public Observable<BaseResponse<List<HistroyBean>>> fetchHistory() {
        return RetrofitHelper.getInstance().getApiService().getLetterSets();
    }

    /**
     * The map goes straight to createLetterSet as the request's parameters. The LetterSetIdBean in
     * the reply later reaches the view through LetterSetIdObserver.
     */
    @Override
    public Observable<BaseResponse<LetterSetIdBean>> submitLetter(Map<String, String> maps) {
        return RetrofitHelper.getInstance().getApiService().createLetterSet(maps);
    }

    @Override
    public Observable<BaseResponse<BalanceBean>> fetchBalance() {
        return RetrofitHelper.getInstance().getApiService().getWallet();
    }
}
