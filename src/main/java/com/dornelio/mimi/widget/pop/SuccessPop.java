/*
 * A centered success dialog from dialog_success that shows an optional title; no buttons are wired
 * in this class.
 */
package com.dornelio.mimi.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dornelio.mimi.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SuccessPop extends CenterPopupView {
    private TextView titleTv;
    private String title;

    public SuccessPop(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleTv = findViewById(R.id.tv_title);
        // A null title leaves tv_title with whatever visibility the layout gives it, while an
        // empty string still makes it visible with no text.
        if (title != null) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_success;
    }


}
