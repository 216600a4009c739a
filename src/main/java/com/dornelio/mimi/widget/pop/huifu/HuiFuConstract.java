/*
 * Declares the contract for the reply pop: the model fetches priced options by type and the wallet
 * balance as Observables, the presenter starts each fetch, and the view gets one success callback
 * and one error callback for each.
 */
package com.dornelio.mimi.widget.pop.huifu;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.Observable;
import java.util.List;

public interface HuiFuConstract {
    interface HuiFuModel extends BaseContract.BaseModel{

        /**
         * 获取订单选项
         */
        Observable<BaseResponse<List<OptionsBean>>> fetchOptions(String type);

        Observable<BaseResponse<BalanceBean>> fetchBalance();
    }

    interface HuiFuView extends BaseContract.BaseView{

        /**
         * 订单选项成功回调
         */
        void showOptions(List<OptionsBean> list);


        /**
         * Receives the server error code and message when the options request fails.
         */
        void showOptionsError(int error, String msg);

        void showBalance(BalanceBean balance);

        void showBalanceError(int error,String msg);
    }

    interface Presenter extends BaseContract.IPresenter<HuiFuConstract.HuiFuView>{

        /**
         * 获取订单选项
         */
        void fetchOptions(String type);

        void fetchBalance();
    }

}
