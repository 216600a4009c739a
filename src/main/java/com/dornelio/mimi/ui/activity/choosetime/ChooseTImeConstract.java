/*
 * Declares the model, presenter and view contracts of the choose-time screen. Each model method
 * returns an RxJava Observable of a BaseResponse, and the presenter method of the same name
 * subscribes to it. One observer per request then calls back into ChooseTimeView with a success or
 * error method.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public interface ChooseTImeConstract {
    interface ChooseTimeModel extends BaseContract.BaseModel {
        /**
         * The map carries the fields sent for orderNo; ChooseTimeModelImpl builds cancelTime on
         * the same request with a fixed map.
         */
        Observable<BaseResponse> submitTime(String orderNo, Map<String, Object> map);

        /**
         * Its result reaches onPaySuccess or onPayError through PayObserver, not through a
         * callback of its own.
         */
        Observable<BaseResponse> updateTime(Map<String, String> map);

        Observable<BaseResponse<BalanceBean>> getBalance();

        Observable<BaseResponse<List<OptionsBean>>> getOptions(String timeRuleId);

        Observable<BaseResponse> cancelTime(String orderNo);

        /**
         * Its result reaches onFlowSuccess or onFlowError through FlowObserver.
         */
        Observable<BaseResponse> payTime(Map<String, String> map);
    }

    interface Presenter extends BaseContract.IPresenter<ChooseTimeView> {
        void submitTime(String orderNo, Map<String, Object> map);

        void updateTime(Map<String, String> map);

        void getOptions(String timeRuleId);

        void payTime(Map<String, String> map);

        void getBalance();

        void cancelTime(String orderNo);
    }

    interface ChooseTimeView extends BaseContract.BaseView {
        /**
         * 显示余额
         */
        void showBalance(BalanceBean balanceBean);

        void onBalanceError(int resId, String message);

        /**
         * 显示时间选择列表选项
         */
        void showOptions(List<OptionsBean> optionsBeans);

        /**
         * The error methods that take resId receive the int code the observers get in
         * handleServerError.
         */
        void onFlowError(int resId, String message);

        void onFlowSuccess();

        void onSubmitError(int resId, String message);

        void onPayError(int resId, String message);

        /**
         * Takes no arguments, so CancelObserver drops the server code and message.
         */
        void onCancelError();

        void onSubmitSuccess();

        void onOptionsError(int resId, String message);

        void onCancelSuccess();

        void onPaySuccess();
    }
}
