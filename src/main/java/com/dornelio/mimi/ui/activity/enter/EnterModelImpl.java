/*
 * Stateless model for the entry screen. fetchUserInfo passes the field map as is to the API
 * service's verifyLoginKey and returns that Observable without subscribing.
 */
package com.dornelio.mimi.ui.activity.enter;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.Map;

public class EnterModelImpl implements EnterContract.EnterModel {

    public EnterModelImpl(){

    }

    @Override
    public Observable<BaseResponse<SelfUserBean>> fetchUserInfo(Map<String, String> fields) {
        return RetrofitHelper.getInstance().getApiService().verifyLoginKey(fields);
    }
}
