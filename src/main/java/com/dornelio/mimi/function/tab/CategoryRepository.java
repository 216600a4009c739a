/*
 * Supplies the category list as an RxJava Observable taken from the circle-tags call of the shared
 * Retrofit API service. Nothing is subscribed here, so the caller's subscription starts the
 * request.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.bean.CategoryBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.net.RetrofitHelper;

import java.util.List;

public class CategoryRepository implements MQContract.Model {
    @Override // com.dornelio.mimi.function.tab.MQContract.Model
    public io.reactivex.Observable<BaseResponse<List<CategoryBean>>> loadCategories() {
        return RetrofitHelper.getInstance().getApiService().getCircleTags();
    }
}
