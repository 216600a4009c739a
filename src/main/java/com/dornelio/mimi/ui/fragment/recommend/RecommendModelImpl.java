/*
 * Builds the recommend screen's RxJava Observables from the shared ApiService: the index and hot
 * feeds, one user's profile, a letter thumb-up and the free-back check. Each method only creates
 * the call and returns it. Nothing here subscribes, caches or checks arguments, so threading,
 * lifecycle and error handling are left to whoever subscribes.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;
import io.reactivex.Observable;

public class RecommendModelImpl implements RecommedConstract.RecommedModel {
    @Override
    public Observable<BaseResponse<TopBean>> getFeed(int page, int size) {
        // page and size are forwarded unchanged and in this order to getIndexLetters; getHotFeed
        // below does the same with getHotLetters.
        return RetrofitHelper.getInstance().getApiService().getIndexLetters(page,size);
    }

    @Override
    public Observable<BaseResponse<SelfUserBean>> getUserInfo(String userId) {
        return RetrofitHelper.getInstance().getApiService().getUser(userId);
    }

    @Override
    public Observable<BaseResponse<TopBean>> getHotFeed(int page, int size) {
        return RetrofitHelper.getInstance().getApiService().getHotLetters(page,size);
    }

    @Override
    public Observable<BaseResponse> thumbUp(String feedId) {
        return RetrofitHelper.getInstance().getApiService().thumbUpLetter(feedId);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getFreeBackCount() {
        return RetrofitHelper.getInstance().getApiService().hasMoreFreeBack();
    }
}
