/*
 * Presenter for the question screen that adds nothing beyond BasePresenter, which receives the
 * view and model given to the constructor.
 */
package com.dornelio.mimi.ui.activity.question;

import com.dornelio.mimi.base.BasePresenter;

public class QuestionPresenter extends BasePresenter<QuestionConstract.QuestionView, QuestionConstract.QuestionModel> implements QuestionConstract.Presenter {
    public QuestionPresenter(QuestionConstract.QuestionView questionView, QuestionConstract.QuestionModel questionModel) {
        super(questionView, questionModel);
    }
}
