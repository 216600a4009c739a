/*
 * A centered dialog on the dialog_signle_pop2 layout that shows a caller-given title; its btn_sure
 * button only dismisses it through SingleBtn2ClickListener.
 */
package com.dornelio.mimi.widget.pop;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dornelio.mimi.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SingleBtnPop2 extends CenterPopupView {
    private Button confirmButton;
    private String title;
    private TextView titleTv;

    public SingleBtnPop2(@NonNull Context context, String title) {
        super(context);
        // The title is kept until onCreate, when the title view exists to receive it.
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        confirmButton = findViewById(R.id.btn_sure);
        titleTv = findViewById(R.id.title);
        titleTv.setText(title);
        confirmButton.setOnClickListener(new SingleBtn2ClickListener(this));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_signle_pop2;
    }


}
