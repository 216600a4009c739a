/*
 * Shows the help-center screen, whose four rows are wired in initView to one shared
 * HelpClickListener. That listener routes three rows to other screens by ARouter path and calls
 * back into openMarket for the fourth. openMarket hands the app's store page to whatever installed
 * app handles market links. The presenter and model add no behavior of their own.
 */
package com.dornelio.mimi.ui.activity.help;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;

@Route(path = "/activity/help/HelpActivity")
public class HelpActivity extends BaseActivity<HelpPresenter> implements HelpConstract.HelpView {
    /**
     * Created with this activity when the activity is constructed, so all four rows share one
     * instance that can call back into openMarket.
     */
    private View.OnClickListener clickListener = new HelpClickListener(this);

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter(this, new HelpModelImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Rows are wired here rather than in initListener, which stays empty.
        getTitleView().setText("帮助中心");

        findViewById(R.id.ll_question).setOnClickListener(clickListener);
        findViewById(R.id.ll_yinsizhengce).setOnClickListener(clickListener);
        findViewById(R.id.ll_service).setOnClickListener(clickListener);
        findViewById(R.id.ll_support).setOnClickListener(clickListener);
    }

    // Opens this app's page in an installed app store so the user can rate it
    void openMarket(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // startActivity throws ActivityNotFoundException when no installed app can open a
            // market: link, so the user sees a toast instead of a crash.
            ToastUtils.showShort("尚未安装应用市场，无法评分");
        }
    }

}
