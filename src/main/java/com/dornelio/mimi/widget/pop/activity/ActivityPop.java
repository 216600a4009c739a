/*
 * Centered popup showing dialog_activity; a tap on its image goes through RedPacketClickListener,
 * which opens the red-packet route and closes this popup.
 */
package com.dornelio.mimi.widget.pop.activity;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dornelio.mimi.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ActivityPop extends CenterPopupView {
    public ActivityPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView iv_pic = findViewById(R.id.iv);

        iv_pic.setOnClickListener(new RedPacketClickListener(this));

    }
}
