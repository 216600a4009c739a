/*
 * Turns each view request into a model Observable, applies the shared RxSchedulers transformer,
 * passes it through bindLifecycle and subscribes a dedicated observer. Each observer holds this
 * presenter and calls back into its view field. view and model come from BasePresenter and are set
 * through the constructor.
 */
package com.dornelio.mimi.ui.activity.vip;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class VipPresenter extends BasePresenter<VipContract.VipView, VipContract.VipModel> implements VipContract.Presenter {

    public VipPresenter(VipContract.VipView vipView, VipContract.VipModel vipModel) {
        super(vipView, vipModel);
    }

    @Override
    public void pay(Map<String, String> params) {
        // The params map is forwarded unchanged. VipActivity fills in channel and itemId.
        model.pay(params)
                .compose(RxSchedulers.<BaseResponse<WEXModel>>getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new PayObserver(this));
    }

    @Override
    public void getSelfUser(String s) {
        // UserInfoObserver calls showUserInfo only on success.
        model.getSelfUser(s)
                .compose(RxSchedulers.<BaseResponse<SelfUserBean>>getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new UserInfoObserver(this));
    }

    @Override
    public void getOptions(String userId) {
        model.getOptions(userId)
                .compose(RxSchedulers.<BaseResponse<List<OptionsBean>>>getSchedulersTransformer())
                .as(bindLifecycle())
                .subscribe(new OptionsObserver(this));
    }
}
