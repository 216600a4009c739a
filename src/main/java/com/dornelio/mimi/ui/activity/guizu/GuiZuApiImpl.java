/*
 * Model for the membership screen. Each method forwards straight to the shared Retrofit API
 * service and returns its observable untouched. pay maps to recharge. getSelfUser maps to getUser
 * with the given id, and the activity passes "_self". getOptions maps to getItemsByType, and the
 * activity passes "nobel".
 */
package com.dornelio.mimi.ui.activity.guizu;

import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public class GuiZuApiImpl implements GuiZuConstract.GuiZuApi {


    @Override
    public Observable<BaseResponse<WEXModel>> pay(Map<String, String> map) {
        return RetrofitHelper.getInstance().getApiService().recharge(map);
    }

    @Override
    public Observable<BaseResponse<SelfUserBean>> getSelfUser(String userId) {
        return RetrofitHelper.getInstance().getApiService().getUser(userId);
    }

    @Override
    public Observable<BaseResponse<List<OptionsBean>>> getOptions(String type) {
        return RetrofitHelper.getInstance().getApiService().getItemsByType(type);
    }
}
