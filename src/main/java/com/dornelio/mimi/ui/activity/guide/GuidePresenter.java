/*
 * Presenter for the guide screen. It only passes the view and model to BasePresenter and adds no
 * methods.
 */
package com.dornelio.mimi.ui.activity.guide;

import com.dornelio.mimi.base.BasePresenter;

public class GuidePresenter extends BasePresenter<GuideContract.GuideView, GuideContract.GuideApi> implements GuideContract.Presenter {

    public GuidePresenter(GuideContract.GuideView v, GuideContract.GuideApi model) {
        super(v, model);
    }
}
