/*
 * Shows the coin balance and a three-column grid of recharge options, and starts a weixin_pay
 * payment for the chosen one. Options are requested once in initViews and the balance on every
 * onResume. The presenter answers through showOptions, showBalance and showPayHtml. The selection
 * state is shared with AccountItemClickListener, which updates it on taps; onClick reads it to
 * build the pay request. That state is selectedPosition, selectedItemId and the check flags inside
 * options.
 */
package com.dornelio.mimi.ui.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.ChargeAdapter;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.event.WexEvent;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.util.pay.PayLauncher;
import com.dornelio.mimi.widget.list.SpacesItemDecoration;
import com.dornelio.mimi.widget.pop.SingleBtnPop2;
import com.dornelio.mimi.widget.pop.SuccessPop;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/account/AccountActivity")
public class AccountActivity extends BaseActivity<AccountContract.Presenter> implements AccountContract.AccountView,
        View.OnClickListener {
    private RecyclerView coinRecyclerView;
    private TextView accountMoneyText;
    private Button payButton;
    private Button openVipButton;
    private Button openGuizuButton;
    private Group vipGroup;
    private Group nobelGroup;
    ChargeAdapter chargeAdapter;
    /**
     * Filled from the route extra named lack. DismissPopTask reads it to decide whether a
     * successful recharge also closes this page.
     */
    @Autowired(name = "lack")
    boolean needRecharge;

    /**
     * Index into options of the checked cell. It starts at 0, which matches the first option that
     * showOptions checks.
     */
    int selectedPosition;
    /**
     * Item id of the last fixed option chosen. Picking the custom entry leaves the previous value
     * in place.
     */
    int selectedItemId;

    /**
     * The same list object is passed to chargeAdapter in initViews and again after every change,
     * and AccountItemClickListener mutates it directly.
     */
    List<OptionsBean> options = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the balance whenever the page returns to the foreground, for example after
        // the payment page.
        presenter.getBalance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the RxBus subscribers, so onWexEvent is no longer delivered
        // after destruction.
        RxBus.getDefault().unregister(this);
    }


    @Override
    protected void initViews() {
        getTitleView().setText("我的账户");
        openVipButton = findViewById(R.id.open_vip);
        openGuizuButton = findViewById(R.id.open_guizu);
        payButton = findViewById(R.id.pay_btn);
        coinRecyclerView = findViewById(R.id.coin_recyclerview);
        accountMoneyText = findViewById(R.id.account_money);
        vipGroup = findViewById(R.id.group);
        nobelGroup = findViewById(R.id.group2);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        coinRecyclerView.setLayoutManager(layoutManager);
        chargeAdapter = new ChargeAdapter(this, R.layout.coin_item_one_layout,
                R.layout.coin_item_two_layout);
        // 15 dp is converted to pixels for the screen density before being used as spacing between
        // grid cells.
        coinRecyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(15.0F), 1));
        chargeAdapter.d(options);
        coinRecyclerView.setAdapter(chargeAdapter);
        // Fetches options of type commonRecharge; the list arrives later in showOptions.
        presenter.getOptions("commonRecharge");

    }


    @Override
    protected void initListeners() {
        chargeAdapter.a(new AccountItemClickListener(this));
        openVipButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        openGuizuButton.setOnClickListener(this);
    }

    @Override
    protected AccountContract.Presenter createPresenter() {
        return new AccountPresenter(this, new AccountRemoteApi());
    }


    @Override
    public void showBalance(BalanceBean bean) {
        accountMoneyText.setText(bean.getMoney());
    }

    @Override
    public void showPayHtml(WEXModel wexModel) {
        PayLauncher.getInstance().startPay(wexModel.getPayHtml());
    }

    @Override
    public void showErrorMessage(int code, String message) {

    }


    /**
     * Shows a SuccessPop carrying the message and posts a DismissPopTask on the pop's view to run
     * after 2000 ms.
     */
    private void showSuccessPop(final String message) {
        SuccessPop pop = (SuccessPop) new com.lxj.xpopup.XPopup.Builder(this)
                .asCustom(new SuccessPop(this, message))
                .show();
        pop.postDelayed(new DismissPopTask(this, pop, message), 2000);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWexEvent(WexEvent event) {

    }


    @Override
    public void onNetworkError(int itemId, String msg) {

    }

    @Override
    public void onRequestFailed(int itemId, String msg) {

    }

    /**
     * Appends the fetched options rather than replacing them. When the list is non-empty, the
     * first option is checked and its id stored, and the last is given type 1 as the custom entry.
     * Example: four options leave index 0 checked and index 3 typed 1.
     */
    @Override
    public void showOptions(List<OptionsBean> options) {
        this.options.addAll(options);
        if (this.options.size() != 0) {
            selectedItemId = this.options.get(0).getItemId();
            this.options.get(0).setCheck(true);
            this.options.get(this.options.size() - 1).setType(1);
        }
        chargeAdapter.d(this.options);
    }


    @Override
    public void onClick(View view) {
        // Each button is dispatched by view id. Pay builds a request with channel weixin_pay plus
        // either a money amount or an itemId.
        switch (view.getId()) {
            case R.id.open_vip:
                ARouter.getInstance().build("/activity/vip/VipActivity")
                        .withBoolean("me", true).navigation();
                break;
            case R.id.pay_btn:
                Map params = new HashMap();
                params.put("channel", "weixin_pay");
                // The last option is the custom amount typed in by the user
                if (selectedPosition == options.size() - 1) {
                    // The custom amount must be present and at least 5. Empty input gives a toast,
                    // "3" opens the reminder pop, "5" is sent as money; each rejected case returns
                    // without paying.
                    if (TextUtils.isEmpty(chargeAdapter.getSelectedValue())) {
                        ToastUtils.showShort("请输入充值金额");
                        return;
                    }
                    if (Integer.parseInt(chargeAdapter.getSelectedValue()) < 5) {
                        new com.lxj.xpopup.XPopup.Builder(AccountActivity.this)
                                .asCustom(new SingleBtnPop2(AccountActivity.this, "自定义充值5密币起，请您重新输入"))
                                .show();
                        return;
                    }
                    params.put("money", chargeAdapter.getSelectedValue());
                } else {
                    // A fixed option is sent by its item id as a string, for example 12 becomes
                    // "12".
                    params.put("itemId", selectedItemId + "");
                }
                ((AccountContract.Presenter) presenter).pay(params);
                break;
            case R.id.open_guizu:
                ARouter.getInstance().build("/activity/guizu/GuiZuActivity").navigation();
                break;
        }
    }

    /**
     * Each group is shown when its expiry is unset (zero or less) or already earlier than the
     * current time in milliseconds, and hidden while still running. A null bean changes nothing.
     */
    @Override
    public void showUserInfo(SelfUserBean bean) {
        if (bean != null) {
            if (bean.getVipExpireTime() > 0) {
                if (bean.getVipExpireTime() < System.currentTimeMillis()) {
                    vipGroup.setVisibility(View.VISIBLE);
                } else {
                    vipGroup.setVisibility(View.GONE);
                }
            } else {
                vipGroup.setVisibility(View.VISIBLE);
            }
            if (bean.getNobelExpireTime() > 0) {
                if (bean.getNobelExpireTime() < System.currentTimeMillis()) {
                    nobelGroup.setVisibility(View.VISIBLE);
                } else {
                    nobelGroup.setVisibility(View.GONE);
                }
            } else {
                nobelGroup.setVisibility(View.VISIBLE);
            }
        }

    }

}
