/*
 * Declares the user-info flow for the entry screen. The presenter takes form fields and the model
 * turns them into an Observable of a wrapped SelfUserBean. The view then receives either the user
 * data or an error message with its code.
 */
package com.dornelio.mimi.ui.activity.enter;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.Map;

import retrofit2.http.FieldMap;

public interface EnterContract {

    interface Presenter extends BaseContract.IPresenter< EnterView> {

        void requestUserInfo(@FieldMap Map<String, String> fields);
    }

     interface EnterModel extends BaseContract.BaseModel {

        Observable<BaseResponse<SelfUserBean>> fetchUserInfo(@FieldMap Map<String, String> fields);

    }

    interface EnterView extends BaseContract.BaseView {


        void showError(String errorMsg, int errorCode);

        void showUserInfo(SelfUserBean selfUserBean);
    }

}
