/*
 * Defines the contract for the anonymous letter screen. The presenter asks for the balance,
 * options of a given type and history, and submits a letter. The model returns each result as an
 * RxJava Observable wrapping a BaseResponse, and the view receives the data or an error code with
 * a message.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.LetterSetIdBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.history.HistroyBean;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

/**
 * 写信界面，实现统一管理
 */

public interface AnonymousConstract {

    interface AnonymousView extends BaseContract.BaseView {
        void onSendError(int code, String msg);

        void onSubmitError(int code, String msg);

        void showBalance(BalanceBean balanceBean);

        void showLetterSetId(LetterSetIdBean letterSetIdBean);

        void onBalanceError(int code, String msg);

        void showOptions(List<OptionsBean> optionBeans);

        void onOptionsError(int code, String msg);

        void showHistory(List<HistroyBean> optionBeans);
    }
    /**
     * Each method returns an Observable that emits one BaseResponse, and the presenter hands its
     * contents on to the view.
     */
    interface AnonymousModelApi extends BaseContract.BaseModel {

        Observable<BaseResponse<BalanceBean>> fetchBalance();

        Observable<BaseResponse<List<OptionsBean>>> fetchOptions(String type);

        Observable<BaseResponse<List<HistroyBean>>> fetchHistory();

        /**
         * The letter is sent as string key-value pairs; the reply carries a LetterSetIdBean, the
         * type the view receives in showLetterSetId.
         */
        Observable<BaseResponse<LetterSetIdBean>> submitLetter(Map<String, String> params);
    }

    interface Presenter extends BaseContract.IPresenter<AnonymousView> {
        void fetchBalance();

        void fetchOptions(String optionBeans);

        void fetchHistory();

        void submitLetter(Map<String, String> params);
    }
}
