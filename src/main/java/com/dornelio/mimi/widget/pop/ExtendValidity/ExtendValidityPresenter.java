/*
 * Presenter for ExtendValidtiyPop that only hands its view and model to BasePresenter; the popup
 * builds it in onCreate and ties it to the hosting activity's lifecycle.
 */
package com.dornelio.mimi.widget.pop.ExtendValidity;

import com.dornelio.mimi.base.BasePresenter;

public class ExtendValidityPresenter extends BasePresenter<ExtendValidityConstract.ExtendValidityView, ExtendValidityConstract.ExtendValidityModel> implements ExtendValidityConstract.Presenter {

    public ExtendValidityPresenter(ExtendValidityConstract.ExtendValidityView v, ExtendValidityConstract.ExtendValidityModel m) {
        super(v, m);
    }

}
