/*
 * Membership purchase screen. It loads the options of type "nobel" into a list, shows the price of
 * the selected option, and shows when the current membership expires. Tapping an option goes
 * through VipItemClickListener, which updates selectedIndex, sellPrice, itemId and the price text.
 * Tapping commit sends a weixin_pay order for itemId, and the returned payHtml is handed to
 * PayLauncher. The payment result comes back as a WexEvent on RxBus, which is why the activity
 * registers in onCreate and unregisters in onDestroy. A success reloads the user to refresh the
 * expiry text.
 */
package com.dornelio.mimi.ui.activity.guizu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/guizu/GuiZuActivity")
public class GuiZuActivity extends BaseActivity<GuiZuPresenter> implements GuiZuConstract.GuiZuView, View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView commitBtn;
    private TextView vipTimeTv;
    private String userId;
    /**
     * moneyTv, vipAdapter and the selection fields below are package-private because
     * VipItemClickListener updates them directly.
     */
    TextView moneyTv;

    VipAdapter vipAdapter;
    /**
     * Index of the checked option. Its default of 0 matches onOptions checking the first entry,
     * and VipItemClickListener uses it to find the row to uncheck.
     */
    int selectedIndex;
    String sellPrice;
    /**
     * Sent as the order's itemId. It stays 0 until options arrive, so a commit before then sends
     * "0".
     */
    int itemId;
    /**
     * One list shared with the adapter and changed in place by onOptions and VipItemClickListener.
     */
    List<OptionsBean> options = new ArrayList<>();

    @Override
    protected void initListeners() {
        commitBtn.setOnClickListener(this);
        vipAdapter.a(new VipItemClickListener(this));
    }

    @Override
    protected void initViews() {
        getTitleView().setText("密友贵族");
        recyclerView = findViewById(R.id.recyclerView);
        moneyTv = findViewById(R.id.money_tv);
        commitBtn = findViewById(R.id.commit);
        vipTimeTv = findViewById(R.id.vip_time);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        vipAdapter = new VipAdapter(this, R.layout.vip_item);
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10.0F), 1));
        // The adapter gets the still-empty list here; onOptions fills it and passes it again.
        vipAdapter.d(options);
        recyclerView.setAdapter(vipAdapter);
        //get options
        presenter.getOptions("nobel");

        User user = UserRepository.getInstance().getUser();
        // Without a stored user, the expiry request is skipped and vipTimeTv is never updated.
        if (user != null) {
            userId = String.valueOf(user.getUserId());
            presenter.getSelfUser("_self");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gui_zu;
    }

    @Override
    public void onClick(View v) {
        //支付
        if (v.getId() == R.id.commit) {
            // The order names only the channel and the item; the displayed price is not sent.
            Map<String, String> map = new HashMap<>();
            map.put("channel", "weixin_pay");
            map.put("itemId", itemId + "");
            presenter.pay(map);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onWexEvent receive payment results; onDestroy undoes it.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected GuiZuPresenter createPresenter() {
        return new GuiZuPresenter(this, new GuiZuApiImpl());
    }

    //load option
    @Override
    public void onOptions(List<OptionsBean> list) {
        options.addAll(list);
        // Needs at least one option, because get(0) on an empty list throws
        // IndexOutOfBoundsException. The first entry becomes the default choice: it is marked
        // recommended and checked, and its price and itemId become the current selection.
        sellPrice = options.get(0).getSellPrice();
        itemId = options.get(0).getItemId();
        options.get(0).setRecommended(true);
        options.get(0).setCheck(true);
        moneyTv.setText(sellPrice);
        vipAdapter.d(options);
    }


    /**
     * 支付完成之后的回调
     *
     * @param event 支付响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWexEvent(WexEvent event) {

        if (event != null) {
            // Only codes 0, -1 and -2 are handled; any other code is ignored.
            switch (event.getErrCode()) {
                case 0:
                    showResultPop("购买成功");
                    //充值成功后的操作直接刷新数据
                    presenter.getSelfUser("_self");
                    break;
                case -1:
                    // The raw code is appended, so this toast always ends in -1.
                    ToastUtils.showShort("微信支付失败" + event.getErrCode());
                    break;
                case -2:
                    // A cancel shows its popup but does not reload the user.
                    showResultPop("取消支付");
                    break;
            }
        }
    }

    //pay order
    @Override
    public void onPayOrder(WEXModel model) {
        //拉起支付
        PayLauncher.getInstance().startPay(model.getPayHtml());
    }

    //membership term of validity
    @Override
    public void onSelfUser(SelfUserBean user) {
        if (user != null) {
            String time = DateFormatUtils.formatMillis(user.getNobelExpireTime(), "yyyy.M.d");
            // The date is formatted first but used only on the future branch. An expiry of 0 or
            // below leaves vipTimeTv unchanged, a past expiry shows the expired text, and a future
            // one shows the yyyy.M.d date.
            if (user.getNobelExpireTime() > 0) {
                if (user.getNobelExpireTime() < System.currentTimeMillis()) {
                    vipTimeTv.setText("贵族已到期");
                } else {
                    vipTimeTv.setText(time);
                }
            }
        }
    }

    /**
     * Empty; WexPayObserver has already run the base VObserver error handling before calling this.
     */
    @Override
    public void onPayError(int errorCode, String message) {
    }

    /**
     * Empty as well; VipListObserver runs the base handling first, and the list simply stays
     * empty.
     */
    @Override
    public void onOptionsError(int errorCode, String message) {

    }

    //wex pay result pop
    private void showResultPop(String message) {
        SuccessPop successPop = (SuccessPop) new com.lxj.xpopup.XPopup.Builder(this)
                .asCustom(new SuccessPop(this, message)).show();
        // The popup closes itself after 2000 ms through DismissPopTask, which is posted on the
        // popup's own view.
        successPop.postDelayed(new DismissPopTask(this, successPop), 2000);
    }

}
