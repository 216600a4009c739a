/*
 * On the first ACTION_DOWN while AppPrefs.isFirstInput() is true, clears that flag and opens a
 * SingleBtnPop2 noting that sent letters show only the sender's ID.
 */
package com.dornelio.mimi.function;

import android.view.MotionEvent;
import android.view.View;

import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.widget.pop.SingleBtnPop2;
import com.lxj.xpopup.XPopup;

class PopupTouchListener implements View.OnTouchListener {
    final WriteQZActivity activity;

    PopupTouchListener(WriteQZActivity writeQZActivity) {
        activity = writeQZActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (AppPrefs.isFirstInput()) {
                AppPrefs.setFirstInput(false);
                SingleBtnPop2 btnPop = new SingleBtnPop2(activity, "您寄出的每一封信只显示您的ID号\n使用的手机号将会被隐藏，不会泄漏\n请放心");
                new XPopup.Builder(activity).asCustom(btnPop).show();
                // Returning true consumes this press; once the flag is cleared, later presses fall
                // through to the view.
                return true;
            }
        }
        return false;
    }

}
