/*
 * Static helpers that focus an EditText and show the keyboard, insert text at its cursor, or make
 * it unfocusable and hide the keyboard.
 */
package com.dornelio.mimi.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * 获取光标位置
     */
    public static int getCursorPosition(EditText editText) {

        return editText.getSelectionStart();
    }

    /**
     * 聚焦且弹出键盘
     */
    public static void focusAndShowKeyboard(EditText editText) {
        // Both focus flags are set before requestFocus so the call can succeed on a field that
        // disableEditText made unfocusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * 插入文字
     */
    public static void insertText(EditText editText, String text) {
        if (!editText.hasFocus()) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Inserts at the selection start, so with a range selected the new text goes in front of
        // the range rather than replacing it.
        editText.getText().insert(getCursorPosition(editText), text);
    }

    /**
     * 关闭焦点且隐藏键盘
     */
    public static void disableEditText(EditText editText, Activity activity) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        SoftInputUtils.hideSoftInput(activity);
    }
}
