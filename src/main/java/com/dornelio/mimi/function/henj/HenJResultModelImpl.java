/*
 * Model for the result page. Each method builds one call through the shared RetrofitHelper API
 * service and returns it as an RxJava Observable, leaving subscription to the caller.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import java.util.List;
import java.util.Map;

public class HenJResultModelImpl implements HenJResultConstract.HenJResultModel {

    @Override
    public io.reactivex.Observable<BaseResponse<List<HenJListBean>>> queryHenJList(int pageNo,
                                                                          int pageSize,
                                                                          Map<String, String> params) {
        // pageNo and pageSize go to searchImpressions unchanged, with params as extra filters.
        // This is the same endpoint the search model calls.
        return RetrofitHelper.getInstance().getApiService()
                .searchImpressions(pageNo,pageSize,params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<SelfUserBean>> getUserInfo(String userId) {
        return RetrofitHelper.getInstance().getApiService()
                .getUser(userId);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> delete(String id) {
        // Delete and thumb-up take the record's id and return a bare BaseResponse with no typed
        // data.
        return RetrofitHelper.getInstance().getApiService().deleteLetter(id);
    }

    @Override
    public io.reactivex.Observable<BaseResponse> thumbUp(String id) {
        return RetrofitHelper.getInstance().getApiService().thumbUpLetter(id);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<Boolean>> checkFreeBack() {
        // The Boolean answer about remaining free feedback arrives in the response data.
        return RetrofitHelper.getInstance().getApiService().hasMoreFreeBack();
    }
}
