/*
 * Ties the question screen's model, view and presenter types to the base contracts, and none of
 * the three adds members.
 */
package com.dornelio.mimi.ui.activity.question;

import com.dornelio.mimi.base.BaseContract;

public interface QuestionConstract {
    interface QuestionModel extends BaseContract.BaseModel{

    }

    interface QuestionView extends BaseContract.BaseView{
    }

    interface Presenter extends BaseContract.IPresenter<QuestionView> {

    }
}
