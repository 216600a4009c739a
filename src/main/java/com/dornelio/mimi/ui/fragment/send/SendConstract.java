/*
 * Defines the send screen's contract in three parts: view callbacks, presenter requests and model
 * network calls. SendPresenter subscribes to each model Observable and routes each reply to
 * SendView through a separate observer class per call. Most requests end in a success callback and
 * an error callback that carries the server code and message.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

/**
 * ClassDescription:信件发送视图契约类
 */
public interface SendConstract {

    /**
     * Success methods receive the unwrapped payload or no argument. Error methods receive the
     * server code and message after the observers' base VObserver handling.
     */
    interface  SendView extends BaseContract.BaseView{

        void onOptionsError(int code, String msg);

        void onCancelSuccess();

        void onBalanceError(int code, String msg);

        void showRecords(TopBean bean);

        void showBalance(BalanceBean bean);

        void onSendError(int code, String msg);

        void showOptions(List<OptionsBean> data);

        void onCancelError(int code, String msg);

        void onDeleteSuccess();

        void onUpdateSuccess();

        void onUpdateError(int code, String msg);

        void onCommitError(int code, String msg);

        void onRecordsError(int code, String msg);

        void onSendSuccess();

    }

    /**
     * The cancelLetter reply ends in onCancelSuccess or onCancelError. The deleteLetter reply ends
     * only in onDeleteSuccess, because its observer passes no error to the view.
     */
    interface Presenter extends BaseContract.IPresenter<SendView>{

        void loadRecords(int page, int size);

        void cancelLetter(String letterId);

        void loadOptions(String type);

        /**
         * letterId and param are forwarded unchanged to the model, which sends them to the
         * ApiService updateLetter call.
         */
        void sendLetter(String letterId, Map<String, Object> param);

        void loadBalance();

        void deleteLetter(String records);

        void updateSettings(Map<String, String> param);
    }

    /**
     * Each method returns an Observable without subscribing. deleteLetter, updateSettings,
     * cancelLetter and sendLetter yield a BaseResponse with no typed data.
     */
    interface  SendModel extends BaseContract.BaseModel{

        Observable<BaseResponse> deleteLetter(String records);

        Observable<BaseResponse<TopBean>> getRecordList(int page, int size);

        Observable<BaseResponse> updateSettings(Map<String, String> param);

        Observable<BaseResponse> cancelLetter(String letterId);

        Observable<BaseResponse<List<OptionsBean>>> getOptions(String type);

        Observable<BaseResponse> sendLetter(String letterId, Map<String, Object> param);

        Observable<BaseResponse<BalanceBean>> getBalance();

    }

}
