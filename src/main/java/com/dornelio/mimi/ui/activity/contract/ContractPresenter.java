/*
 * Presenter for the contact screen that only hands its view and model to BasePresenter and defines
 * no requests of its own.
 */
package com.dornelio.mimi.ui.activity.contract;

import com.dornelio.mimi.base.BasePresenter;

public class ContractPresenter extends BasePresenter<ContractContract.ContractView,ContractContract.ContractModel> implements ContractContract.Presenter {

    public ContractPresenter(ContractContract.ContractView baseView, ContractContract.ContractModel baseModel) {
        super(baseView, baseModel);
    }

}
