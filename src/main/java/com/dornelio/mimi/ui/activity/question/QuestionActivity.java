/*
 * Question screen routed at "/activity/question/QuestionActivity". It only sets its layout and
 * title, registers no listeners, and builds a QuestionPresenter over an empty QuestionModelImpl.
 */
package com.dornelio.mimi.ui.activity.question;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;

@Route(path = "/activity/question/QuestionActivity")
public class QuestionActivity extends BaseActivity<QuestionConstract.Presenter> implements QuestionConstract.QuestionView {

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        getTitleView().setText("常见问题");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected QuestionConstract.Presenter createPresenter() {
        // The activity itself is passed as the view, since it implements QuestionView.
        return new QuestionPresenter(this, new QuestionModelImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }
}
