/*
 * Empty model for the question screen that only satisfies QuestionModel.
 */
package com.dornelio.mimi.ui.activity.question;

public class QuestionModelImpl implements QuestionConstract.QuestionModel {
}
