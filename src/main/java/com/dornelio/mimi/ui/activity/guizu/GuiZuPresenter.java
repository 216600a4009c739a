/*
 * Presenter for the membership screen. Each request runs the matching model call through the
 * shared scheduler transformer and the auto-dispose binding, then subscribes its own observer.
 * WexPayObserver, SelfUserObserver and VipListObserver turn the responses into onPayOrder,
 * onSelfUser and onOptions on the view. Error callbacks go to the view only where the observer
 * overrides handleServerError.
 */
package com.dornelio.mimi.ui.activity.guizu;

import com.dornelio.mimi.base.BasePresenter;
import com.dornelio.mimi.net.RxSchedulers;

import java.util.Map;

public class GuiZuPresenter extends BasePresenter<GuiZuConstract.GuiZuView, GuiZuConstract.GuiZuApi> implements GuiZuConstract.Presenter {

    public GuiZuPresenter(GuiZuConstract.GuiZuView v, GuiZuConstract.GuiZuApi model) {
        super(v, model);
    }

    @Override
    public void pay(Map<String, String> map) {
        model.pay(map).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new WexPayObserver(this));
    }

    @Override
    public void getSelfUser(String userId) {
        model.getSelfUser(userId).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose())
                .subscribe(new SelfUserObserver(this));
    }

    @Override
    public void getOptions(String type) {
        model.getOptions(type).compose(RxSchedulers.getSchedulersTransformer())
                .as(bindAutoDispose()).subscribe(new VipListObserver(this));
    }


}
