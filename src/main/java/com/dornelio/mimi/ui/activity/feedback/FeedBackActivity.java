/*
 * Feedback screen where the user types up to 200 characters. FeedBackTextWatcher copies the
 * trimmed text into content and turns the commit button on or off. A click packs the current
 * user's id and that content into a map for the presenter. A successful submit comes back through
 * showCommitPop, which shows CommitPop, and its button closes the screen through
 * CommitPopClickListener. Submit errors reach onSubmitError, which does nothing here.
 */
package com.dornelio.mimi.ui.activity.feedback;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.storage.entity.User;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/activity/feedback/FeedBackActivity")
public class FeedBackActivity extends BaseActivity<FeedBackConstract.Presenter> implements FeedBackConstract.FeedBackView, View.OnClickListener {

    private EditText etContent;
    /**
     * btnCommit, tvCount and content are package-private because FeedBackTextWatcher reads and
     * writes them directly.
     */
    Button btnCommit;
    TextView tvCount;
    /**
     * Trimmed text set by FeedBackTextWatcher; it stays null until the first edit.
     */
    String content;


    @Override
    protected void initListeners() {
        btnCommit.setOnClickListener(this);
        etContent.addTextChangedListener(new FeedBackTextWatcher(this));
    }

    @Override
    protected void initViews() {
        getTitleView().setText("意见反馈");

        etContent = findViewById(R.id.editText);
        // This cap keeps the text at 200 characters at most, so the watcher's num == 200 check
        // fires exactly when the limit is reached.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        tvCount = findViewById(R.id.tv_num);
        btnCommit = findViewById(R.id.btn_commit);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_commit) {
            // Catches both null (nothing typed yet) and whitespace-only input, because content is
            // stored trimmed.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请填写你的问题，我们会认真聆听");
                return;
            }
            User user = UserRepository.getInstance().getUser();
            // With no stored user, nothing is sent and no message is shown.
            if (user != null) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", String.valueOf(user.getUserId()));
                map.put("content", content);

                // The result returns asynchronously through FeedBackObserver, either as
                // showCommitPop or as onSubmitError.
                presenter.submit(map);
            }
        }
    }


    @Override
    public void showCommitPop() {
        new com.lxj.xpopup.XPopup.Builder(this)
                .asCustom(new CommitPop(this))
                .show();
    }

    class CommitPop extends CenterPopupView {

        private Button confirmButton;

        public CommitPop(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            confirmButton = findViewById(R.id.btn);

            // Passes this popup so the listener can dismiss it and finish the activity that is its
            // context.
            confirmButton.setOnClickListener(new CommitPopClickListener(this));
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_center_one;
        }
    }

    @Override
    protected FeedBackConstract.Presenter createPresenter() {
        return new FeedBackPresenter(this, new FeedBackApiImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onSubmitError(int errorCode, String message) {
    }

}
