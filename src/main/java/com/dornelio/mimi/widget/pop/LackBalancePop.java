/*
 * A centered dialog shown for an insufficient balance, with a caller-given title and two buttons
 * relabelled in code. The cancel button opens a share popup through LackBalanceShareListener and
 * the confirm button leads to recharge through LackBalanceRechargeListener. Both listeners read
 * this popup's context and mode fields.
 */
package com.dornelio.mimi.widget.pop;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dornelio.mimi.R;
import com.lxj.xpopup.core.CenterPopupView;

public class LackBalancePop extends CenterPopupView {
    Context context;
    /**
     * Only mode 0 makes the recharge button navigate; any other value just dismisses the dialog.
     */
    int mode;
    private String title;

    public LackBalancePop(@NonNull Context context, String title, int mode) {
        super(context);
        this.context = context;
        this.title = title;
        this.mode = mode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleTv = findViewById(R.id.title);
        Button cancelButton = findViewById(R.id.btn_cancel);
        Button confirmButton = findViewById(R.id.btn_sure);
        titleTv.setText(title);
        cancelButton.setText("免费得密币");
        confirmButton.setText("充值");
        cancelButton.setOnClickListener(new LackBalanceShareListener(this));
        confirmButton.setOnClickListener(new LackBalanceRechargeListener(this));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_lack_balance;
    }
}
