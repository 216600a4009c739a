/*
 * Performs the member unlock by passing the params map unchanged to the API service's
 * openMailboxLetter, the same call NoVipRequestModelImpl uses for the coin unlock.
 */
package com.dornelio.mimi.widget.pop.unlock;

import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.Map;

public class VipUnlockRequestModelImpl implements VipUnlockPopConstract.VipRequestModel {
    @Override
    public Observable<BaseResponse> requestUnlock(Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().openMailboxLetter(params);
    }
}
