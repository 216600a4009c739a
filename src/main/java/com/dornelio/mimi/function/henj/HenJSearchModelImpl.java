package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import java.util.List;
import java.util.Map;

/**
 * Search uses the same searchImpressions endpoint as the result list, so both take the same
 * paging and filter parameters.
 */
public class HenJSearchModelImpl implements HenJSearchContract.HenJSearchModel {

    @Override
    public io.reactivex.Observable<BaseResponse<List<HenJListBean>>> searchHenJ(int pageNo,
                                                                       int size,
                                                                       Map<String, String> params) {
        return RetrofitHelper.getInstance().getApiService().searchImpressions(pageNo,
                size, params);
    }
}
