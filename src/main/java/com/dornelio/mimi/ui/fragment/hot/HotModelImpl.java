/*
 * Supplies the hot feed's network calls. Page requests and likes come from the API service of the
 * RetrofitHelper singleton and are returned as Observables for HotPresenter to schedule and
 * subscribe.
 */
package com.dornelio.mimi.ui.fragment.hot;

import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;
import io.reactivex.Observable;

public class HotModelImpl implements HotConstract.HotModel {

    @Override
    public Observable<BaseResponse<TopBean>> requestTopPage(int page, int pageSize) {
        return RetrofitHelper.getInstance().getApiService().getTopLetters(page, pageSize);
    }

    @Override
    public Observable<BaseResponse> requestLike(String letterId) {
        return RetrofitHelper.getInstance().getApiService().thumbUpLetter(letterId);
    }

    @Override
    public Observable<BaseResponse<TopBean>> requestPageNoop(int page, int pageSize) {
        return null;
    }
}
