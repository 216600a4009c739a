/*
 * Runs each choose-time request in the same way: it takes the model's Observable, applies the
 * shared scheduler transformer, binds it to the presenter's scope and subscribes a fresh observer
 * that reports to mRootView. The six methods share no state beyond mModel and mRootView.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class ChooseTImePresenter extends BasePresenter<ChooseTImeConstract.ChooseTimeView,ChooseTImeConstract.ChooseTimeModel> implements ChooseTImeConstract.Presenter {

    public ChooseTImePresenter(ChooseTImeConstract.ChooseTimeView mRootView, ChooseTImeConstract.ChooseTimeModel model) {
        super(mRootView, model);
    }

    @Override
    public void submitTime(String orderNo, Map<String, Object> timeRuleId) {
       // Compose must come before as, because as converts the Observable into the type built by
       // the scope provider's converter, and subscribe is then called on that type.
       mModel.submitTime(orderNo,timeRuleId).compose(RxSchedulers.getSchedulersTransformer())
               .as(getScopeProvider()).subscribe(new SubmitObserver(this));

    }

    @Override
    public void updateTime(Map<String, String> map) {
        // updateTime reports through PayObserver, so its success reaches onPaySuccess.
        mModel.updateTime(map).compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider()).subscribe(new PayObserver(this));

    }

    @Override
    public void getOptions(String timeRuleId) {
        mModel.getOptions(timeRuleId).compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider()).subscribe(new ChooseOptionsObserver(this));

    }

    @Override
    public void payTime(Map<String, String> map) {
        // payTime reports through FlowObserver, so its outcome reaches onFlowSuccess or
        // onFlowError rather than the pay callbacks.
        mModel.payTime(map).compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider()).subscribe(new FlowObserver(this));

    }

    @Override
    public void getBalance() {
        mModel.getBalance().compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider()).subscribe(new ChooseBalanceObserver(this));

    }

    @Override
    public void cancelTime(String orderNo) {
        // Each call creates a new observer, so every request holds its own reference to this
        // presenter.
        mModel.cancelTime(orderNo).compose(RxSchedulers.getSchedulersTransformer())
                .as(getScopeProvider()).subscribe(new CancelObserver(this));

    }
}
