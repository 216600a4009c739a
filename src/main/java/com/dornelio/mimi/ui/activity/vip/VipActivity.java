/*
 * Screen that lists the VIP options you can buy, shows when membership expires and starts a
 * payment for the chosen option. initViews builds the list and asks the presenter for the "vip"
 * options, plus the self user when a local user exists. Responses come back through the VipView
 * methods. The selection state lives in package-private fields shared with OptionsClickListener,
 * and the commit button sends itemId to presenter.pay. Payment results arrive as a WexEvent over
 * RxBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.dornelio.mimi.ui.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.VipAdapter;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.event.WexEvent;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.storage.entity.User;
import com.dornelio.mimi.util.DateFormatUtils;
import com.dornelio.mimi.util.pay.PayLauncher;
import com.dornelio.mimi.widget.list.SpacesItemDecoration;
import com.dornelio.mimi.widget.pop.SuccessPop;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/vip/VipActivity")
public class VipActivity extends BaseActivity<VipContract.Presenter> implements VipContract.VipView, View.OnClickListener {

    /**
     * 是否从我的页面进入
     */
    @Autowired(name = "me")
    public boolean isFromMe;

    /* recyclerView  */
    private RecyclerView recyclerView;
    /* 金额 */
    TextView moneyText;
    /* 开通可支付  */
    private TextView commitButton;

    private TextView vipTimeText;
    /**
     * Index into options of the checked item. It starts at 0, which matches showOptions checking
     * the first item.
     */
    int selectedIndex;

    String price;
    int itemId;
    VipAdapter adapter;
    /**
     * Shared with the adapter through adapter.d and with OptionsClickListener, which flips check
     * flags in place. showOptions appends to this list and does not replace it.
     */
    List<OptionsBean> options = new ArrayList<>();

    private String userId;


    /**
     * Shows a SuccessPop with msg and posts a SuccessDismissTask on it to run after 2 * 1000 =
     * 2000 ms.
     */
    private void showSuccessPop(String msg) {
        final SuccessPop successPop = (SuccessPop) new XPopup.Builder(this).asCustom(new SuccessPop(this, msg)).show();

        successPop.postDelayed(new SuccessDismissTask(this, successPop, msg), 2 * 1000);
    }

    @Override
    protected void initListeners() {
        commitButton.setOnClickListener(this);
        // adapter and commitButton are assigned in initViews, so initViews must run before this.
        adapter.a(new OptionsClickListener(this));
    }

    @Override
    protected void initViews() {
        getTitleView().setText("我的会员");
        recyclerView = findViewById(R.id.recyclerView);
        moneyText = findViewById(R.id.money_tv);
        commitButton = findViewById(R.id.commit);
        vipTimeText = findViewById(R.id.vip_time);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VipAdapter(this, R.layout.vip_item);

        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), 1));
        // The list is still empty here. showOptions fills it later and passes it to adapter.d
        // again.
        adapter.d(options);
        recyclerView.setAdapter(adapter);


        // The result reaches showOptions through OptionsObserver.
        presenter.getOptions("vip");

        User user = UserRepository.getInstance().getUser();

        // User info is requested only when UserRepository holds a local user. The request uses the
        // literal "_self", not userId.
        if (user != null) {
            userId = user.getNickname();
            presenter.getSelfUser("_self");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                //支付
                Map<String, String> map = new HashMap<>();
                map.put("channel", "weixin_pay");
                // itemId is the last chosen option, or 0 if no options have loaded yet, sent as a
                // string.
                map.put("itemId", itemId + "");
                presenter.pay(map);
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected VipContract.Presenter createPresenter() {
        // Each activity gets its own presenter, wired to a VipModelImpl for the network calls.
        return new VipPresenter(this, new VipModelImpl());
    }

    @Override
    public void showPayError(int code, String errorMsg) {

    }

    @Override
    public void showPayInfo(WEXModel payInfo) {
        // Hands the pay response's payload to PayLauncher. The outcome comes back later as a
        // WexEvent.
        PayLauncher.getInstance().startPay(payInfo.getPayHtml());
    }

    @Override
    public void showOptions(List<OptionsBean> optionsBeans) {
        // A null or empty list leaves the screen unchanged.
        if (optionsBeans == null || optionsBeans.isEmpty()) {
            return;
        }
        // The first option becomes the default: it is marked recommended and checked, and its
        // price and itemId are copied, consistent with selectedIndex starting at 0.
        options.addAll(optionsBeans);
        price = options.get(0).getSellPrice();
        itemId = options.get(0).getItemId();
        options.get(0).setRecommended(true);
        options.get(0).setCheck(true);
        moneyText.setText(price);
        adapter.d(options);
    }

    @Override
    public void showOptionsError(int code, String errorMsg) {

    }

    @Override
    public void showUserInfo(SelfUserBean selfUserBean) {

        if (selfUserBean != null) {

            // Formatted with the pattern yyyy.M.d before any check, but the text is shown only in
            // the not-expired branch.
            String dateStr = DateFormatUtils.formatMillis(selfUserBean.getVipExpireTime(),"yyyy.M.d");

            // An expiry of zero or less leaves vipTimeText untouched. A past time shows the
            // expired text, and otherwise the formatted date is shown.
            if (selfUserBean.getVipExpireTime() > 0) {
                if (selfUserBean.getVipExpireTime() < System.currentTimeMillis()) {
                    //已过期
                    vipTimeText.setText("会员已到期");
                } else {
                    vipTimeText.setText(dateStr);
                }
            }
        }
    }

    /**
     * 微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWexEvent(WexEvent wexEvent) {
        // errCode 0 shows the success popup and requests user info again so the new expiry
        // appears. -1 shows a toast with the code. -2 shows the popup with a different message,
        // which SuccessDismissTask only dismisses. Other codes are ignored.
        if (wexEvent != null) {
            switch (wexEvent.getErrCode()) {
                case 0:
                    showSuccessPop("购买成功");
                    presenter.getSelfUser("_self");
                    break;
                case -1:
                    ToastUtils.showShort("微信支付失败" + wexEvent.getErrCode());
                    break;
                case -2:
                    showSuccessPop("取消支付");
                    break;
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }
}
