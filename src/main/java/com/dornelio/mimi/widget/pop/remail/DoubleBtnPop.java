/*
 * Shows a centered two-button popup that prices a reply letter and checks the wallet before
 * opening the writing screen. onCreate builds the presenter, binds it to the hosting activity's
 * lifecycle and at once requests the "backLetter" options. showOptions keeps the first option's
 * price and item id and puts the price in the title. The confirm button requests the balance, and
 * showBalance then either routes to the write activity with those values or shows the low-balance
 * popup. onCreate casts the context, so it must be an AppCompatActivity.
 */
package com.dornelio.mimi.widget.pop.remail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.widget.pop.LackBalancePop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * 回信付费确认弹窗
 */
public class DoubleBtnPop extends CenterPopupView implements DoubleBtnPopConstract.DoubleBtnPopView, View.OnClickListener {
    private DoubleBtnPopPresenter presenter;
    private TextView titleView;
    private Button cancelButton, sureButton;
    private Context context;
    private String reUserId;
    /**
     * price and itemId are filled by showOptions from the first option, and both stay 0 until that
     * response arrives.
     */
    private int price;
    private int itemId;

    public DoubleBtnPop(@NonNull Context context, String reUserId) {
        super(context);
        this.context = context;
        this.reUserId = reUserId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The presenter is attached to the activity and observes its lifecycle, which is why the
        // context is cast here.
        presenter = new DoubleBtnPopPresenter(this, new DoubleBtnPopModelImpl());
        presenter.attach((AppCompatActivity) context);
        ((AppCompatActivity) context).getLifecycle().addObserver(presenter);
        titleView = findViewById(R.id.title);
        cancelButton = findViewById(R.id.btn_cancel);
        sureButton = findViewById(R.id.btn_sure);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        // The options request starts as soon as the popup is created, so the price is usually in
        // place before the user can confirm.
        presenter.requestOptions("backLetter");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_double_btn;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setRefreshing(boolean show) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void showOptionsError(int code, String error) {

    }

    @Override
    public void showBalanceError(int code, String error) {

    }

    @Override
    public void showBalance(BalanceBean balanceBean) {
        if(balanceBean != null){
            // getMoney is a decimal string, and a non-numeric value throws NumberFormatException.
            // The popup is dismissed before either branch, so it closes whether or not the user
            // can pay.
            double balance = Double.parseDouble(balanceBean.getMoney());
            dismiss();
            // The int price is widened to double for the comparison. For example, price 5 with
            // balance "5.00" passes and navigates, while balance "4.5" opens LackBalancePop.
            if(price <= balance){
                ARouter.getInstance().build("/activity/write/WriteActivity").
                        withString("reUserId", reUserId).
                        withInt("remailItemId", itemId).withInt("remailPrice", price).navigation();
            }else{
                new XPopup.Builder(context).asCustom(new LackBalancePop(context, getResources().getString(R.string.lack),0)).show();
            }
        }

    }

    @Override
    public void showOptions(List<OptionsBean> optionsBeans) {
        if(optionsBeans != null && optionsBeans.size() > 0){
            // getSellPrice is a string parsed as an int, and only the first option in the list is
            // used.
            price = Integer.parseInt(optionsBeans.get(0).getSellPrice());
            itemId = optionsBeans.get(0).getItemId();
            titleView.setText("希望您真诚的回信，并需要支付\n"+price + "密币");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
                case R.id.btn_sure:
                    // Each tap sends a new balance request, and the pay-or-warn decision happens
                    // when showBalance receives the result.
                    presenter.requestBalance();
                    break;
        }

    }
}
