/*
 * Groups the three roles of the VIP screen: VipView receives results, Presenter starts requests,
 * and VipModel returns the RxJava Observables that the presenter subscribes to. Each Presenter
 * method calls the VipModel method of the same name. Its observer then answers through one VipView
 * callback on success and, for pay and getOptions, a matching error callback.
 */
package com.dornelio.mimi.ui.activity.vip;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public interface VipContract {

    interface VipView extends BaseContract.BaseView {

        /**
         * 个人信息
         */
        void showUserInfo(SelfUserBean selfUserBean);

        /**
         * 微信支付
         */
        void showPayInfo(WEXModel payInfo);

        /**
         * 支付选项
         */
        void showOptions(List<OptionsBean> optionsBeans);

        void showPayError(int errorCode, String errorMsg);

        /**
         * The error callbacks receive the code and message that the observers get in
         * handleServerError.
         */
        void showOptionsError(int errorCode, String errorMsg);
    }

    interface Presenter extends BaseContract.IPresenter<VipView> {
        void pay(Map<String, String> params);

        void getSelfUser(String userId);

        /**
         * VipActivity passes the type string "vip" as this argument.
         */
        void getOptions(String userId);
    }

    interface VipModel extends BaseContract.BaseModel {

        /**
         * 微信支付
         */
        Observable<BaseResponse<WEXModel>> pay(Map<String, String> params);

        /**
         * 支付选项
         */
        Observable<BaseResponse<List<OptionsBean>>> getOptions(String userId);

        /**
         * 用户信息
         */
        Observable<BaseResponse<SelfUserBean>> getSelfUser(String userId);

    }
}
