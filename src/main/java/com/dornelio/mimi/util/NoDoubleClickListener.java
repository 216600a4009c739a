/*
 * Click listener base that forwards a click to onSingleClick only when more than
 * DOUBLE_CLICK_INTERVAL ms have passed since the last accepted click, and otherwise shows a short
 * toast.
 */
package com.dornelio.mimi.util;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final String TAG = "NoDoubleListener";

    /**
     * 1000ms内不允许重复点击
     */
    public static final int DOUBLE_CLICK_INTERVAL = 1000;
    private long lastClickTime = 0;

    protected abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected clicks leave lastClickTime unchanged, so the interval counts from the last
        // accepted click; a click exactly 1000 ms later is still rejected.
        if (currentTime - lastClickTime > DOUBLE_CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }else{
            ToastUtils.showShort("亲，您点击过快，隔1s再次点击！");
        }
    }
}
