/*
 * A centered dialog inflated from dialog_getvip, whose single btn button closes it and navigates
 * to the VIP screen through GetVipClickListener.
 */
package com.dornelio.mimi.widget.pop;

import android.content.Context;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.dornelio.mimi.R;
import com.lxj.xpopup.core.CenterPopupView;

public class GetVipPop extends CenterPopupView {
    private Button confirmButton;

    public GetVipPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        confirmButton = findViewById(R.id.btn);
        confirmButton.setOnClickListener(new GetVipClickListener(this));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_getvip;
    }


}
