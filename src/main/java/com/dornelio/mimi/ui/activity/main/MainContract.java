/*
 * Defines the MVP contract for the home screen's own-user request: the presenter asks the model
 * for a SelfUserBean and reports back through View2, whose methods cover showing the user and the
 * success, failure-with-code and error outcomes.
 */
package com.dornelio.mimi.ui.activity.main;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;

/**
 * 首页：承载各个标签页
 */
public interface MainContract {

    interface View2 extends BaseContract.BaseView {
        void showUserInfo(SelfUserBean user);

        void onRequestSuccess();

        void onRequestFailed(int errorCode, String errorMsg);

        void onRequestError();
    }

    interface Model extends BaseContract.BaseModel {
        Observable<BaseResponse<SelfUserBean>> getSelfUser();
    }

    interface Presenter extends BaseContract.IPresenter<View2> {
        void getSelfUser();
    }
}
