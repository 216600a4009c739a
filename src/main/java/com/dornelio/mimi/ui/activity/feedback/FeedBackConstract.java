/*
 * Groups the three roles of the feedback screen. The model returns the submit observable, the view
 * has a success callback and a failure callback, and the presenter takes the form map from the
 * view and calls the model with it.
 */
package com.dornelio.mimi.ui.activity.feedback;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.Map;

public interface FeedBackConstract {

    interface FeedBackApi extends BaseContract.BaseModel {
        Observable<BaseResponse> submit(Map<String, String> map);
    }

    interface FeedBackView extends BaseContract.BaseView {
        //提交成功
        void showCommitPop();
        //提交失败
        void onSubmitError(int errorCode, String message);

    }

    interface Presenter extends BaseContract.IPresenter<FeedBackView> {
        void submit(Map<String, String> map);
    }

}
