/*
 * Contract for the membership screen. The presenter's three requests mirror the model's three
 * observables: pay takes the order map, getSelfUser takes an id and getOptions takes a type. The
 * view has one success callback per request, but error callbacks only for pay and options. A
 * failed user lookup therefore never reaches the view.
 */
package com.dornelio.mimi.ui.activity.guizu;

import com.dornelio.mimi.base.BaseContract;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public interface GuiZuConstract {

    interface GuiZuApi extends BaseContract.BaseModel {
        Observable<BaseResponse<WEXModel>> pay(Map<String, String> map);
        Observable<BaseResponse<SelfUserBean>> getSelfUser(String userId);
        Observable<BaseResponse<List<OptionsBean>>> getOptions(String type);
    }

    interface GuiZuView extends BaseContract.BaseView {
        void onSelfUser(SelfUserBean user);
        void onPayOrder(WEXModel model);
        void onOptions(List<OptionsBean> list);
        void onPayError(int errorCode,String message);
        void onOptionsError(int errorCode,String message);
    }

    interface Presenter extends BaseContract.IPresenter<GuiZuView> {
        void pay(Map<String, String> map);
        void getSelfUser(String userId);
        void getOptions(String type);
    }

}
