/*
 * Help-screen presenter that only passes its view and model to BasePresenter and adds no behavior.
 */
package com.dornelio.mimi.ui.activity.help;

import com.dornelio.mimi.base.BasePresenter;

public class HelpPresenter extends BasePresenter<HelpConstract.HelpView,HelpConstract.HelpModel> implements HelpConstract.Presenter {
    public HelpPresenter(HelpConstract.HelpView v, HelpConstract.HelpModel h) {
        super(v, h);
    }
}
