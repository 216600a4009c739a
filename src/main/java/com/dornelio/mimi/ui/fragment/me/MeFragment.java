/*
 * Builds the personal page: an id line, VIP and noble expiry texts, sent and received counts,
 * cache size and app version, plus rows that open screens through ARouter, post RxBus events,
 * share, clear the cache or confirm logout. initView finds the views and fills in the version and
 * cache size, and onViewCreated binds the click handlers. initData, when a local user exists,
 * shows its id and asks MePresenter for fresh data; that data returns through SelfUserObserver to
 * showSelfUser. LoginOutPop hosts the logout confirmation, whose buttons use DismissClickListener
 * and LogoutClickListener.
 */
package com.dornelio.mimi.ui.fragment.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.base.MyApplication;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.event.BaseEvent;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.util.CacheUtils;
import com.dornelio.mimi.util.DateFormatUtils;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.luck.picture.lib.permissions.f;
import com.luck.picture.lib.rxbus2.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class MeFragment extends BaseFragment<MeContract.Presenter> implements MeContract.MeView, View.OnClickListener {
    /**
     * Shows the locally stored user id; initData fills it only when a user is stored.
     */
    private TextView userIdText;
    private LinearLayout inviteContainer;
    private RelativeLayout bindLayout;
    private RelativeLayout inviteLayout;
    private RelativeLayout receiveLayout;
    private RelativeLayout guizuLayout;
    private RelativeLayout sendLayout;
    private RelativeLayout helpLayout;
    private RelativeLayout accountLayout;
    private RelativeLayout contractLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout clearCacheLayout;
    private RelativeLayout logoutLayout;
    private RelativeLayout vipLayout;
    /**
     * Cache size label, written in initView and again after each cache clear.
     */
    private TextView cacheSizeText;
    private TextView versionText;
    /**
     * VIP expiry label; showSelfUser leaves it untouched when the expiry time is zero or negative.
     */
    private TextView vipTimeText;
    /**
     * Sent and received counts are set together from each non-null SelfUserBean.
     */
    private TextView sendNumText;
    private TextView receiveNumText;
    /**
     * Noble expiry label, following the same rules as vipTimeText.
     */
    private TextView guizuTimeText;

    /**
     * 请求存储空间权限
     */
    @SuppressLint("AutoDispose")
    private void requestStoragePermission() {
        // Results go to PermissionObserver, which keeps this fragment to reach its activity and
        // string resources.
        new f(getActivity())
                .c(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionObserver(this));
    }

    /**
     * Points all thirteen clickable rows at onClick; it reads fields set in initView, so it must
     * run after initView or it fails on a null field.
     */
    private void bindClickListeners() {
        receiveLayout.setOnClickListener(this);
        sendLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        contractLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        inviteContainer.setOnClickListener(this);
        bindLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        guizuLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // With no stored user, neither the id line nor the network request happens, so the labels
        // keep their layout defaults.
        if (UserRepository.getInstance().getUser() != null) {
            String userId = String.valueOf(UserRepository.getInstance().getUser().getUserId());
            this.userIdText.setText("我的ID:" + userId);

            // Requests the literal id "_self", not the displayed id; the reply flows through
            // MePresenter and SelfUserObserver into showSelfUser.
            presenter.getSelfUser("_self");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        this.userIdText = view.findViewById(R.id.userId);
        this.inviteContainer = (LinearLayout) view.findViewById(R.id.ll_invite);
        this.bindLayout = (RelativeLayout) view.findViewById(R.id.rl_bind);
        this.inviteLayout = (RelativeLayout) view.findViewById(R.id.rl_invite);
        this.receiveLayout = (RelativeLayout) view.findViewById(R.id.rl_receive);
        this.guizuLayout = (RelativeLayout) view.findViewById(R.id.rl_guizu);
        this.sendLayout = (RelativeLayout) view.findViewById(R.id.rl_send);
        this.helpLayout = (RelativeLayout) view.findViewById(R.id.rl_help);
        this.accountLayout = (RelativeLayout) view.findViewById(R.id.rl_account);
        this.contractLayout = (RelativeLayout) view.findViewById(R.id.rl_contract);
        this.feedbackLayout = (RelativeLayout) view.findViewById(R.id.rl_feedback);
        this.clearCacheLayout = (RelativeLayout) view.findViewById(R.id.rl_clear_cache);
        this.logoutLayout = (RelativeLayout) view.findViewById(R.id.rl_loginout);
        this.vipLayout = (RelativeLayout) view.findViewById(R.id.rl_vip);
        this.cacheSizeText = (TextView) view.findViewById(R.id.cache_size_tv);
        this.versionText = (TextView) view.findViewById(R.id.version_tv);
        this.vipTimeText = (TextView) view.findViewById(R.id.vip_time);
        this.sendNumText = (TextView) view.findViewById(R.id.send_num);
        this.receiveNumText = (TextView) view.findViewById(R.id.receive_num);
        this.guizuTimeText = (TextView) view.findViewById(R.id.guizu_time);

        // Version and cache size are read once here, from the app's version name and the
        // application-wide cache.
        versionText.setText(AppUtils.getAppVersionName());
        cacheSizeText.setText(CacheUtils.getCacheSize(MyApplication.getInstance()));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids without a case do nothing.
        switch (v.getId()) {
            case R.id.ll_invite: {  // 邀请
                // Most rows only open a screen by its ARouter path, so each path must match a
                // route registered for that activity.
                ARouter.getInstance().build("/activity/invite/InviteActivity").navigation();
                break;
            }
            case R.id.rl_bind: {
                ARouter.getInstance().build("/thridaccount/ThridAccountActivity").navigation();
                break;
            }
            case R.id.rl_vip: {
                // The VIP route alone carries an extra, the boolean "me" set to true.
                ARouter.getInstance().build("/activity/vip/VipActivity")
                        .withBoolean("me", true)
                        .navigation();
                break;
            }
            case R.id.rl_invite: {  // 分享
                // Opens the same share popup, with the same arguments, as the share button on the
                // index page.
                new XPopup.Builder(getActivity())
                        .asCustom(new SharePop(getActivity(), 0, "shareIndex", "",
                                getResources().getString(R.string.share_text), 0))
                        .show();
                break;
            }
            case R.id.rl_receive: { // 收到的信件
                // The receive and send rows post BaseEvent objects on RxBus instead of navigating;
                // the two events differ only in the second argument, 0 here and 1 for sent.
                RxBus.getDefault().post(
                        new BaseEvent(2, 0));
                break;
            }
            case R.id.rl_send: {    // 发出的信件
                RxBus.getDefault().post(
                        new BaseEvent(2, 1));
                break;
            }
            case R.id.rl_guizu: {    // 贵族
                ARouter.getInstance().build("/activity/guizu/GuiZuActivity").navigation();
                break;
            }
            case R.id.rl_account: { // 账户
                ARouter.getInstance().build("/activity/account/AccountActivity").navigation();
                break;
            }
            case R.id.rl_contract: {    // 协议
                ARouter.getInstance().build("/activity/contract/ContractActivity")
                        .navigation();
                break;
            }
            case R.id.rl_help: {
                ARouter.getInstance().build("/activity/help/HelpActivity")
                        .navigation();
                break;
            }
            case R.id.rl_feedback: {   // 意见反馈
                ARouter.getInstance().build("/activity/feedback/FeedBackActivity").navigation();
                break;
            }
            case R.id.rl_clear_cache: {    // 清除缓存
                requestStoragePermission();
                CacheUtils.clearCache(MyApplication.getInstance());
                // Reads the size again after clearing so the label shows what clearCache left.
                cacheSizeText.setText(CacheUtils.getCacheSize(MyApplication.getInstance()));
                break;
            }
            case R.id.rl_loginout: {   // 退出登录
                // Only opens the confirmation; logout runs when the popup's confirm button is
                // pressed.
                new XPopup.Builder(getActivity())
                        .asCustom(new LoginOutPop(getActivity()))
                        .show();
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are bound after the base class has handled view creation.
        bindClickListeners();
    }

    @Override
    protected MeContract.Presenter createPresenter() {
        return new MePresenter(this, new MeModelImpl());
    }

    @Override
    public void showSelfUser(SelfUserBean selfUser) {
        // A null payload leaves every label unchanged.
        if (selfUser != null) {
            // Expiry times are compared with System.currentTimeMillis, so they are epoch
            // milliseconds. For example, a value of 0 or less leaves vipTimeText as it was, a time
            // already passed shows the expired text, and a future time shows the date formatted as
            // yyyy.M.d. The formatted string is used only in that last case.
            String vipTime = DateFormatUtils.formatMillis(selfUser.getVipExpireTime(), "yyyy.M.d");
            if (selfUser.getVipExpireTime() > 0) {
                if (selfUser.getVipExpireTime() < System.currentTimeMillis()) { // 已经过期
                    this.vipTimeText.setText("会员已到期");
                } else {
                    this.vipTimeText.setText("有效期至:" + vipTime);
                }
            }

            // The noble expiry follows the same three cases, writing to guizuTimeText.
            String guizuTime = DateFormatUtils.formatMillis(selfUser.getNobelExpireTime(), "yyyy.M.d");

            if (selfUser.getNobelExpireTime() > 0) {
                if (selfUser.getNobelExpireTime() < System.currentTimeMillis()) { // 已经过期
                    this.guizuTimeText.setText("贵族已到期");
                } else {
                    this.guizuTimeText.setText("有效期至:" + guizuTime);
                }
            }

            // Counts are set on every non-null payload, even when both expiry checks are skipped,
            // with a unit suffix appended.
            this.sendNumText.setText(selfUser.getTotalSend() + "封");
            this.receiveNumText.setText(selfUser.getTotalReceive() + "封");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Logout confirmation shown as a centered XPopup, built from dialog_center_two.
     */
    class LoginOutPop extends CenterPopupView {

        private Button cancelButton;
        private Button sureButton;

        public LoginOutPop(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // The buttons are looked up in onCreate, once the popup's layout is in place, and
            // wired to two listeners that each dismiss the popup.
            this.cancelButton = (Button) findViewById(R.id.btn_cancel);
            this.sureButton = (Button) findViewById(R.id.btn_sure);
            this.cancelButton.setOnClickListener(new DismissClickListener(this));
            this.sureButton.setOnClickListener(new LogoutClickListener(this));
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_center_two;
        }
    }
}
