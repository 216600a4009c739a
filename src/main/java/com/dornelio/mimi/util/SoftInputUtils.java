/*
 * Static helpers around InputMethodManager that show the keyboard for a view now or after a delay,
 * toggle it, or hide it for an activity's window.
 */
package com.dornelio.mimi.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {

    /**
     * 显示软键盘
     *
     * @param view 当前可编辑的view
     */
    public static void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 切换软键盘
     *
     * @param context Context
     */
    public static void toggleSoftInput2(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show flags are 0 and hide flags HIDE_NOT_ALWAYS; the call flips the keyboard's current
        // state.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 延时显示软键盘
     *
     * @param view 当前可编辑的view
     * @param time 延时时间
     */
    public static void showSoftInputDelayed(final View view, long time) {
        if (view == null) {
            return;
        }
        // The delay is in milliseconds, and posting through the view runs the show on its UI
        // thread.
        view.postDelayed(new HideKeyboardRunnable(view),time);
    }

    /**
     * 隐藏软键盘
     *
     * @param activity Activity
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Uses the decor view's window token, so the keyboard is hidden for the activity's
            // window whichever view has focus.
            manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
