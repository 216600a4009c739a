/*
 * MVP contract for the account page. AccountView receives balance, user info, recharge options,
 * payment HTML and failure callbacks. AccountApi returns each server call as an RxJava Observable
 * of BaseResponse. Presenter exposes one trigger per call and connects the two.
 */
package com.dornelio.mimi.ui.activity.account;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public interface AccountContract {
    interface AccountView extends BaseContract.BaseView {
        void showErrorMessage(int code, String msg);

        void showBalance(BalanceBean bean);

        void showUserInfo(SelfUserBean bean);

        void showPayHtml(WEXModel wexModel);

        void onRequestFailed(int itemId, String msg);

        void showOptions(List<OptionsBean> options);

        void onNetworkError(int itemId, String msg);
    }

    interface AccountApi extends BaseContract.BaseModel {

        /**
         * AccountActivity fills params with channel plus either money for a custom amount or
         * itemId for a fixed option.
         */
        Observable<BaseResponse<WEXModel>> pay(Map<String, String> params);

        Observable<BaseResponse<SelfUserBean>> getUserInfo(String id);

        Observable<BaseResponse<BalanceBean>> getBalance();

        /**
         * s is the option type; AccountActivity passes commonRecharge.
         */
        Observable<BaseResponse<List<OptionsBean>>> getOptions(String s);
    }

    interface Presenter extends BaseContract.IPresenter<AccountView> {
        void pay(Map<String, String> params);

        void getUserInfo(String id);

        void getBalance();

        void getOptions(String s);

    }
}
