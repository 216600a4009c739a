/*
 * Shows whether QQ and WeChat accounts are linked to the current user, and lets the user start
 * linking one that is not. initView finds the views and asks the presenter to load bind info. The
 * result comes back through showBindInfo or showError, which restyle or hide the two rows. Tapping
 * an enabled row opens a BindThridAccount popup kept in bindPop, and onActivityResult forwards
 * image-picker results to that popup.
 */
package com.dornelio.mimi.ui.activity.thridaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.BindInfoBean;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.dornelio.mimi.widget.pop.bindthridaccount.BindThridAccount;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 绑定第三方
 */
@Route(path = "/thridaccount/ThridAccountActivity")
public class ThridAccountActivity extends BaseActivity<ThridAccountConstract.Presenter> implements
        ThridAccountConstract.ThridAccountView, View.OnClickListener {

    private LinearLayout qqLayout;
    private LinearLayout wxLayout;
    private TextView tipText;
    private ImageView wxIcon;
    private ImageView qqIcon;
    private TextView wxText;
    private TextView qqText;
    private TextView qqBindText;
    private TextView wxBindText;
    /**
     * Most recently opened popup. It stays null until a row is tapped, so picker results that
     * arrive before then are dropped.
     */
    private BindThridAccount bindPop;
    /**
     * Last non-null bind info received by showBindInfo.
     */
    private BindInfoBean bindInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thrid_account;
    }

    @Override
    protected void initListener() {
        // initView must already have assigned qqLayout and wxLayout, otherwise this throws a
        // NullPointerException.
        qqLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        getTitleView().setText("绑定账号");
        qqLayout = (LinearLayout) findViewById(R.id.ll_qq);
        wxLayout = (LinearLayout) findViewById(R.id.ll_wx);
        tipText = (TextView) findViewById(R.id.tv);
        String tip = "如有问题可关注示例订阅号:示例账号,我们尽快为您解决问题!";
        String content = "示例订阅号:示例账号";
        // Passes the whole tip, the content substring and the D7B07E color to HighlightTextUtils
        // to style tipText.
        HighlightTextUtils.getInstance().setColorSpan(tipText, tip, content, getResources().getColor(R.color.D7B07E));
        wxIcon = (ImageView) findViewById(R.id.iv_wx);
        qqIcon = (ImageView) findViewById(R.id.iv_qq);
        wxText = (TextView) findViewById(R.id.tv_wx);
        qqText = (TextView) findViewById(R.id.tv_qq);
        wxBindText = (TextView) findViewById(R.id.tv_wx_bind);
        qqBindText = (TextView) findViewById(R.id.tv_qq_bind);

        // This runs after every view is looked up, because the response lands in showBindInfo or
        // showError, which write to those fields. The current user's nickname is the argument
        // passed to loadBindInfo.
        mPresenter.loadBindInfo(UserRepository.getInstance().getUser().getNickname());
    }

    @Override
    public void showBindInfo(BindInfoBean info) {
        // A null info returns without touching the views, so the rows keep whatever state they
        // had.
        if (null != info) {
            this.bindInfo = info;
            BindInfoBean.QQBindInfoBean qqBindInfo = info.getQQBindInfo();
            // Any non-null QQ entry counts as linked: the row gets the D7B07E style and no
            // background, and it is disabled so tapping cannot reopen the popup. A null entry
            // restores the theme-colored "绑定" button and re-enables the row.
            if (null != qqBindInfo) {
                qqIcon.setImageResource(R.mipmap.me_qq_bind);
                qqText.setTextColor(getResources().getColor(R.color.D7B07E));
                qqBindText.setTextColor(getResources().getColor(R.color.D7B07E));
                qqBindText.setBackground(null);
                // State 0 shows "审核中" (under review); any other value, e.g. 1, shows "已绑定"
                // (bound).
                qqBindText.setText(info.getQQBindInfo().getState() == 0 ? "审核中" : "已绑定");
                qqLayout.setClickable(false);
                qqLayout.setEnabled(false);
            } else {
                qqIcon.setImageResource(R.mipmap.me_qq_unbind);
                qqText.setTextColor(getResources().getColor(R.color.theme_color));
                qqBindText.setTextColor(getResources().getColor(R.color.theme_color));
                qqBindText.setBackground(getResources().getDrawable(R.drawable.me_unbind_shape));
                qqBindText.setText("绑定");
                qqLayout.setClickable(true);
                qqLayout.setEnabled(true);
            }

            // Applies the same rule as the QQ row to the WeChat entry, with the same labels for
            // state 0 and for other states.
            if (null != info.getWXBindInfo()) {
                wxLayout.setClickable(false);
                wxLayout.setEnabled(false);
                wxIcon.setImageResource(R.mipmap.me_wx_bind);
                wxText.setTextColor(getResources().getColor(R.color.D7B07E));
                wxBindText.setTextColor(getResources().getColor(R.color.D7B07E));
                wxBindText.setBackground(null);
                wxBindText.setText(info.getWXBindInfo().getState() == 0 ? "审核中" : "已绑定");
            } else {
                wxLayout.setClickable(true);
                wxLayout.setEnabled(true);
                wxIcon.setImageResource(R.mipmap.me_wx_unbind);
                wxText.setTextColor(getResources().getColor(R.color.theme_color));
                wxBindText.setTextColor(getResources().getColor(R.color.theme_color));
                wxBindText.setBackground(getResources().getDrawable(R.drawable.me_unbind_shape));
                wxBindText.setText("绑定");
            }
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Hides both rows instead of showing an unknown link state, then shows the server message
        // in a short toast.
        wxLayout.setVisibility(View.GONE);
        qqLayout.setVisibility(View.GONE);
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected ThridAccountConstract.Presenter createPresenter() {
        return new ThridAccountPresenter(this, new ThridAccountModelImpl());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and request code 188 are handled. The selected media list
        // goes to the open popup, and is ignored when no popup has been created.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (null != bindPop) {
                bindPop.setImage(localMediaList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The QQ row opens a BindThridAccount built with 2 and the WeChat row one built with 1.
        // Either replaces the previous bindPop reference, and other ids do nothing.
        switch (v.getId()) {
            case R.id.ll_qq:
                bindPop = (BindThridAccount) new XPopup.Builder(this).asCustom(new BindThridAccount(ThridAccountActivity.this, 2)).show();
                break;
            case R.id.ll_wx:
                bindPop = (BindThridAccount) new XPopup.Builder(this).asCustom(new BindThridAccount(ThridAccountActivity.this, 1)).show();
                break;
        }
    }
}
