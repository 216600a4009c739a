/*
 * Runs the account page's server calls. Each method takes the Observable from the AccountApi
 * model, applies the shared scheduler transformer from RxSchedulers and passes the result through
 * bindLifecycle. It then subscribes an observer built with this presenter. Results reach the view
 * through those observers, never through return values.
 */
package com.dornelio.mimi.ui.activity.account;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class AccountPresenter extends BasePresenter<AccountContract.AccountView, AccountContract.AccountApi> implements AccountContract.Presenter {

    public AccountPresenter(AccountContract.AccountView view, AccountContract.AccountApi api) {
        super(view, api);
    }


    @Override
    public void pay(Map<String, String> params) {
        // The pay response goes to WexObserver.
        model.pay(params).compose(RxSchedulers.<BaseResponse<WEXModel>>getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new WexObserver(this));

    }

    @Override
    public void getUserInfo(String id) {
        // The user-info response goes to SelfUserObserver.
        model.getUserInfo(id)
                .compose(RxSchedulers.<BaseResponse<SelfUserBean>>getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new SelfUserObserver(this));
    }

    @Override
    public void getBalance() {
        // The wallet balance response goes to BalanceObserver.
        model.getBalance()
                .compose(RxSchedulers.<BaseResponse<BalanceBean>>getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new BalanceObserver(this));
    }

    @Override
    public void getOptions(String s) {
       // The option list response goes to OptionsObserver.
       model.getOptions(s).compose(RxSchedulers.<BaseResponse<List<OptionsBean>>>getSchedulersTransformer())
               .as(bindLifecycle())
               .subscribe(new OptionsObserver(this));
    }


}
