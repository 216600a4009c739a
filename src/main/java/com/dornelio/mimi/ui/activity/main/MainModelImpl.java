/*
 * Supplies the home screen's user data by asking the shared Retrofit API service for the user
 * "_self"; the returned Observable does nothing until it is subscribed.
 */
package com.dornelio.mimi.ui.activity.main;

import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;

public class MainModelImpl implements MainContract.Model {

    @Override
    public Observable<BaseResponse<SelfUserBean>> getSelfUser() {
        return RetrofitHelper.getInstance().getApiService().getUser("_self");
    }
}
