/*
 * Presenter for the choice screen; it only passes the view and model to BasePresenter and adds no
 * behavior.
 */
package com.dornelio.mimi.ui.activity.writeway;

import com.dornelio.mimi.base.BasePresenter;

/**
 * 写信方式选择界面
 */

public class ChooseWayPresenter extends BasePresenter<ChooseWayConstract.ChooseWayView, ChooseWayConstract.ChooseWayModelApi> implements ChooseWayConstract.Presenter {

    public ChooseWayPresenter(ChooseWayConstract.ChooseWayView view, ChooseWayConstract.ChooseWayModelApi model) {
        super(view, model);
    }

}
