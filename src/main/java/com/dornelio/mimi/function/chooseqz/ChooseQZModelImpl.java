/*
 * Fetches the circle categories by returning the getCircleTags call from the shared
 * RetrofitHelper's API service. Nothing subscribes here, so the caller decides threading and
 * subscription.
 */
package com.dornelio.mimi.function.chooseqz;

import com.dornelio.mimi.bean.CategoryBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import io.reactivex.Observable;
import java.util.List;

public class ChooseQZModelImpl implements ChooseQZConstract.ChooseQZModel {
    @Override
    public Observable<BaseResponse<List<CategoryBean>>> fetchCategories() {
        return RetrofitHelper.getInstance().getApiService().getCircleTags();
    }
}
