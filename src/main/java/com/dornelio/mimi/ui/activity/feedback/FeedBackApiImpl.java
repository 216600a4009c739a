/*
 * Model side of the feedback screen. It forwards the userId/content map unchanged to the shared
 * Retrofit API service's submitSuggestion call and returns that observable to the presenter.
 */
package com.dornelio.mimi.ui.activity.feedback;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.Map;

public class FeedBackApiImpl implements FeedBackConstract.FeedBackApi {
    @Override
    public Observable<BaseResponse> submit(Map<String, String> map) {
        return RetrofitHelper.getInstance().getApiService().submitSuggestion(map);
    }
}
