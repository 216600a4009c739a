/*
 * Centered popup that unlocks one letter either with coins or by sending the user to the
 * membership screen. The coin row loads the wallet balance first, and onBalanceLoaded then either
 * requests the unlock for letterId or opens a low-balance popup. On success this popup closes, a
 * success popup opens and is dismissed two seconds later by DismissPopRunnable, and an UnlockEvent
 * with unlockId is posted on RxBus.
 */
package com.dornelio.mimi.widget.pop.unlock;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.event.UnlockEvent;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.dornelio.mimi.widget.pop.LackBalancePop;
import com.dornelio.mimi.widget.pop.SuccessPop;
import com.luck.picture.lib.rxbus2.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.Map;

public class NoVipUnlockPop extends CenterPopupView implements View.OnClickListener, NoVipUnlockConstract.NoVipView {

    private TextView titleView;
    private LinearLayout coinLayout;
    private LinearLayout vipLayout;
    private Context context;
    private String letterId;
    private NoVipUnlockPresenter presenter;
    /**
     * Not sent to the server here; it is only carried in the UnlockEvent posted after a successful
     * unlock.
     */
    private int unlockId;

    public NoVipUnlockPop(@NonNull Context context, String letterId,int unlockId) {
        super(context);
        this.context = context;
        this.letterId = letterId;
        this.unlockId = unlockId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialot_no_vip_unlock;
    }

    @Override
    public void onBalanceLoaded(BalanceBean bean) {
        // A null bean does nothing. The money string is parsed as a double, so "5.00" passes the
        // check and requests the unlock, "4.99" opens LackBalancePop instead, and a null or
        // non-numeric value makes parseDouble throw.
        if (bean != null) {
            // unlocking costs 5 coins
            if (Double.parseDouble(bean.getMoney()) >= 5.0) {
                Map<String, String> params = new HashMap<>();
                params.put("letterId", letterId);
                presenter.unlock(params);
            } else {
                new XPopup.Builder(context).asCustom(new LackBalancePop(context, getResources().getString(R.string.lack), 0)).show();
            }
        }
    }

    @Override
    public void onBalanceError(int code, String msg) {

    }

    @Override
    public void onUnlockSuccess() {
        // Closing this popup first leaves only the success popup for the delayed runnable to
        // dismiss.
        dismiss();
        SuccessPop pop = (SuccessPop) new XPopup.Builder(context).asCustom(new SuccessPop(context, "解封成功")).show();
        pop.postDelayed(new DismissPopRunnable(this, pop), 2000);
        RxBus.getDefault().post(new UnlockEvent(unlockId));
    }

    @Override
    public void onUnlockError(int code, String msg) {

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        presenter = new NoVipUnlockPresenter(this, new NoVipRequestModelImpl());
        // Both casts require the context to be an AppCompatActivity, otherwise a
        // ClassCastException is thrown; adding the presenter as a lifecycle observer lets it
        // receive that activity's lifecycle events.
        presenter.attachActivity((AppCompatActivity) context);
        ((AppCompatActivity) context).getLifecycle().addObserver(presenter);
        titleView = findViewById(R.id.title);
        HighlightTextUtils.getInstance().setColorSpan(titleView, "信件已过保管期,解封需要" + "5密币" + "\n会员期内免费", "5密币", context.getResources().getColor(R.color.theme_color));
        coinLayout = findViewById(R.id.ll_coin);
        vipLayout = findViewById(R.id.ll_vip);
        coinLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_vip:
                dismiss();
                ARouter.getInstance().build("/activity/vip/VipActivity")
                        .navigation();
                break;
            case R.id.ll_coin:
                // No unlock is sent from here; the unlock request follows only from
                // onBalanceLoaded once the balance passes the check.
                presenter.loadBalance();
                break;
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void setRefreshing(boolean show) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }
}
