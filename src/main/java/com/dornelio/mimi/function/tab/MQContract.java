/*
 * Contract for the category tab screen. The model fetches categories as an Observable, and the
 * view is shown either the list or an error. The presenter loads categories and keeps a cached
 * copy that it can clear, read, compare against and replace.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.CategoryBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public interface MQContract {
    interface Model extends BaseContract.BaseModel {
        Observable<BaseResponse<List<CategoryBean>>> loadCategories();
    }

    interface View2 extends BaseContract.BaseView {
        void showCategories(List<CategoryBean> categories);

        void showError(int code, String message);
    }

    interface Presenter extends BaseContract.IPresenter<View2> {
        void loadCategories();

        void clearCategories();

        ArrayList<CategoryBean> getCachedCategories();

        boolean isCategoryChanged(ArrayList<CategoryBean> categories);

        void saveCategories(ArrayList<CategoryBean> categories);
    }
}
