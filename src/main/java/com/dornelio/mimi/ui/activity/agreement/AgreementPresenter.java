/*
 * Presenter for the agreement screen. It only forwards its view and model to BasePresenter and
 * defines no requests of its own.
 */
package com.dornelio.mimi.ui.activity.agreement;

import com.dornelio.mimi.base.BasePresenter;

public class AgreementPresenter extends BasePresenter<AgreementConstract.AgreementView,AgreementConstract.AgreementModel> implements AgreementConstract.Presenter {

    public AgreementPresenter(AgreementConstract.AgreementView mRootView, AgreementConstract.AgreementModel model) {
        super(mRootView, model);
    }
}
