/*
 * Declares the presenter, model and view roles for the contact screen, each empty and only
 * inheriting its base contract.
 */
package com.dornelio.mimi.ui.activity.contract;

import com.dornelio.mimi.base.BaseContract;

public interface ContractContract {

    interface Presenter extends BaseContract.IPresenter<ContractContract.ContractView>{

    }

    interface ContractModel extends BaseContract.BaseModel{


    }

    interface ContractView extends BaseContract.BaseView{

    }

}
