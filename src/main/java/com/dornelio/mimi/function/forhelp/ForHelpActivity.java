/*
 * Shows a consultation screen whose button opens a centered popup with a contact account and a
 * copy button. ShowPopupClickListener builds a fresh SingleBtnPop3 on each tap.
 * CopyWeChatClickListener is attached in the popup's onCreate; it dismisses the popup and copies
 * the text through getHostActivity. The presenter and model add no behavior of their own.
 */
package com.dornelio.mimi.function.forhelp;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class ForHelpActivity extends BaseActivity<ForHelpConstract.Presenter> implements ForHelpConstract.ForHelpView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_help;
    }

    @Override
    protected void initViews() {
        getTitleView().setText("咨询");
        Button btn = findViewById(R.id.btn);
        btn.setOnClickListener(new ShowPopupClickListener(this));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected ForHelpConstract.Presenter createPresenter() {
        return new ForHelpPresenter(this, new ForHelpModelImpl());
    }

    /**
     * An inner, non-static class, so each instance is bound to a ForHelpActivity. getHostActivity
     * returns that binding, which is why callers create it with activity.new.
     */
    public class SingleBtnPop3 extends CenterPopupView {
        private TextView titleView;
        private Button copyButton;


        public SingleBtnPop3(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_signle_pop2;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            copyButton = findViewById(R.id.btn_sure);
            titleView = findViewById(R.id.title);
            titleView.setText("请添加客服微信:service_example");
            copyButton.setText("复制");
            copyButton.setOnClickListener(new CopyWeChatClickListener(this));

        }

        // The activity that hosts this popup
        ForHelpActivity getHostActivity() {
            return ForHelpActivity.this;
        }
    }
}
