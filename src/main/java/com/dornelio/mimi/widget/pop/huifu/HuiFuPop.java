/*
 * Shows a centred pop for replying to another user, priced by the first option the server returns.
 * On creation it builds a presenter over the remote model, registers it with the hosting
 * activity's lifecycle, wires three buttons to one shared click listener and requests options of
 * type backLetter. showOptions stores the price and item id that the click listener forwards, and
 * showBalance compares the wallet balance against that price. Most view callbacks are empty.
 */
package com.dornelio.mimi.widget.pop.huifu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.widget.pop.LackBalancePop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * 回复对方dialog
 */
public class HuiFuPop extends CenterPopupView implements HuiFuConstract.HuiFuView {

    private Context context;
    private TextView titleView;
    private TextView descView;
    private HuiFuPresenter presenter;
    /**
     * Package-visible so HuiFuClickListener can read them; itemId and sellPrice stay 0 until
     * showOptions succeeds.
     */
    String targetUserId;
    private View.OnClickListener clickListener = new HuiFuClickListener(this);
    int itemId;
    int sellPrice;

    public HuiFuPop(@NonNull Context context, String targetId) {
        super(context);
        this.context = context;
        this.targetUserId = targetId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        presenter = new HuiFuPresenter(this, new HuiFuRemoteModel());
        // Requires an AppCompatActivity context, or the casts throw ClassCastException.
        presenter.setLifecycleOwner((AppCompatActivity) context);
        ((AppCompatActivity) context).getLifecycle().addObserver(presenter);
        findViewById(R.id.btn1).setOnClickListener(clickListener);
        findViewById(R.id.btn2).setOnClickListener(clickListener);
        findViewById(R.id.btn3).setOnClickListener(clickListener);
        titleView = findViewById(R.id.tv_title1);
        descView = findViewById(R.id.tv_desc1);

        presenter.fetchOptions("backLetter");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_huifu;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showErrorMessage(String s) {

    }

    @Override
    public void setLoadingVisible(boolean b) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showOptions(List<OptionsBean> list) {
        if (list != null && list.size() > 0){
            // Only the first option is used; sellPrice arrives as a string, and parseInt throws
            // NumberFormatException if it is not an integer. A null or empty list leaves the texts
            // and fields unchanged.
            sellPrice = Integer.parseInt(list.get(0).getSellPrice());
            itemId = list.get(0).getItemId();
            titleView.setText(sellPrice+"密币回信");
            descView.setText("每次回信需要支付"+sellPrice+"密币");
        }
    }

    @Override
    public void showOptionsError(int error, String msg) {

    }

    @Override
    public void showBalance(BalanceBean balance) {
        if (balance != null){
            // The pop closes either way, and the shortage pop appears only when the balance is
            // below the price: with a price of 5, a balance of "3.5" shows it and "5" does not.
            double aDouble = Double.parseDouble(balance.getMoney());
            dismiss();
            if (!(sellPrice <= aDouble)){
                //弹窗
                new XPopup.Builder(context)
                        .asCustom(new LackBalancePop(context, getResources().getString(R.string.lack),0))
                        .show();
            }
        }
    }

    @Override
    public void showBalanceError(int error, String msg) {

    }
}
