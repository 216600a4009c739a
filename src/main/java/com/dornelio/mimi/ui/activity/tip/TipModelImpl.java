/*
 * Sends the report map unchanged to the API service's reportContent call from the RetrofitHelper
 * singleton and returns its Observable.
 */
package com.dornelio.mimi.ui.activity.tip;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.Map;

public class TipModelImpl implements TipConstract.TipModel {

    @Override
    public Observable<BaseResponse> reportTip(Map<String, String> map) {
        return RetrofitHelper.getInstance().getApiService().reportContent(map);
    }

}
