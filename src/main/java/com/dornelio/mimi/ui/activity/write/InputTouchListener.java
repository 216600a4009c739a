/*
 * On the first touch of the input field, as flagged in AppPrefs, this shows a one-button popup.
 * The popup tells the user that sent letters show only their ID and that the phone number stays
 * hidden.
 */
package com.dornelio.mimi.ui.activity.write;

import android.view.MotionEvent;
import android.view.View;

import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.widget.pop.SingleBtnPop2;

class InputTouchListener implements View.OnTouchListener {
    final WriteActivity activity;

    InputTouchListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN. The flag is cleared before showing so the popup appears once,
        // and returning true consumes that first touch.
        if (event.getAction() != 0 || !AppPrefs.isFirstInput()) {
            return false;
        }
        AppPrefs.setFirstInput(false);
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this.activity);
        WriteActivity WriteActivity = this.activity;
        builder.asCustom(new SingleBtnPop2(WriteActivity, "您寄出的每一封信只显示您的ID号\n使用的手机号将会被隐藏，不会泄漏\n请放心")).show();
        return true;
    }
}
