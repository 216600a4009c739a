/*
 * Builds the tip request by calling the API service's reportContent with a one-entry map holding
 * the given sourceId under the key sourceId.
 */
package com.dornelio.mimi.widget.pop.tip;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;
import io.reactivex.Observable;

public class TipRequestModelImpl implements TipConstract.TipRequestModel {
    @Override
    public Observable<BaseResponse> requestTip(String sourceId) {
        return RetrofitHelper.getInstance().getApiService().reportContent(java.util.Collections.singletonMap("sourceId", sourceId));
    }
}
