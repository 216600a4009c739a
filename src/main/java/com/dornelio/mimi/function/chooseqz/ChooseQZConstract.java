/*
 * Declares the three roles of the circle picker. The view receives either the categories or an
 * error, the model returns the categories as an Observable of a server response, and the
 * presenter's loadCategories connects the two.
 */
package com.dornelio.mimi.function.chooseqz;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.CategoryBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.List;

public interface ChooseQZConstract {
    interface ChooseQZView extends BaseContract.BaseView{
        void showError(int errcode,String errmsg);
        void showCategories(List<CategoryBean> categories);
    }
    interface ChooseQZModel extends BaseContract.BaseModel{
        Observable<BaseResponse<List<CategoryBean>>> fetchCategories();
    }
    interface Presenter extends BaseContract.IPresenter<ChooseQZView>{
         void loadCategories();
    }
}
