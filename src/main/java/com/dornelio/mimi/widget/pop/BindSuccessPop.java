/*
 * A centered XPopup dialog inflated from dialog_bind_success, whose btn_sure button closes the
 * dialog through BindSuccessClickListener.
 */
package com.dornelio.mimi.widget.pop;

import android.content.Context;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.dornelio.mimi.R;
import com.lxj.xpopup.core.CenterPopupView;

public class BindSuccessPop extends CenterPopupView {
    private Button confirmButton;

    public BindSuccessPop(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        confirmButton = findViewById(R.id.btn_sure);
        // Passing this lets the listener dismiss this exact popup instance.
        confirmButton.setOnClickListener(new BindSuccessClickListener(this));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bind_success;
    }

}
