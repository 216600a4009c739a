/*
 * Groups the three roles of the search feature. The presenter's search call asks the model for an
 * Observable of bean lists, and the view receives either the whole response through showResult or
 * an error code and message through showError.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import java.util.List;
import java.util.Map;

public interface HenJSearchContract {
    /**
     * 定义View的显示需求
     */
    interface HenJSearchView extends BaseContract.BaseView {
        void showResult(BaseResponse<List<HenJListBean>> response);
        void showError(int errCode, String errMsg);
    }

    /**
     * 抽象接口:定义Model提供给Presenter的具体功能
     */
    interface HenJSearchModel extends BaseContract.BaseModel {
        /**
         * page, size and maps arrive here exactly as the presenter's search received them.
         */
        io.reactivex.Observable<BaseResponse<List<HenJListBean>>> searchHenJ(int page, int size, Map<String, String> maps);
    }

    /**
     *  定义Presenter的具体功能
     */
    interface Presenter extends  BaseContract.IPresenter<HenJSearchView> {
        void search(int page, int size, Map<String, String> maps);
    }

}
