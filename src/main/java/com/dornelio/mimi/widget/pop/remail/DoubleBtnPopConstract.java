/*
 * Declares the view, presenter and model contracts for the reply payment popup. The presenter asks
 * the model for Observables of the priced options and the wallet balance. It then passes the data
 * or an error code and message back through the view's four callbacks.
 */
package com.dornelio.mimi.widget.pop.remail;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.List;

public interface DoubleBtnPopConstract {
    interface DoubleBtnPopView extends BaseContract.BaseView{

        void showBalanceError(int code, String error);

        void showBalance(BalanceBean balanceBean);

        void showOptionsError(int errorCode, String msg);

        void showOptions(List<OptionsBean> optionsBeans);
    }

    interface Presenter extends BaseContract.IPresenter<DoubleBtnPopView>{

        /**
         * serverName picks the item category, and DoubleBtnPop passes "backLetter".
         */
        void requestOptions(String serverName);

        void requestBalance();
    }

    interface DoubleBtnPopModel extends BaseContract.BaseModel{

        Observable<BaseResponse<List<OptionsBean>>> getOptions(String serverName);

        Observable<BaseResponse<BalanceBean>> getBalance();
    }
}
