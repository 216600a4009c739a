/*
 * Uses the same layout as SingleBtnPop2 with a caller-given title, but the button is relabelled at
 * creation. Its click dismisses the dialog and opens the VIP screen through
 * SingleBtn3ClickListener.
 */
package com.dornelio.mimi.widget.pop;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dornelio.mimi.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SingleBtnPop3 extends CenterPopupView {
    private Button confirmButton;
    private String title;
    private TextView titleTv;

    public SingleBtnPop3(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        confirmButton = findViewById(R.id.btn_sure);
        titleTv = findViewById(R.id.title);
        // The label is set in code, overriding whatever text the shared layout gives btn_sure.
        confirmButton.setText("购买VIP");
        titleTv.setText(title);
        confirmButton.setOnClickListener(new SingleBtn3ClickListener(this));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_signle_pop2;
    }


}
