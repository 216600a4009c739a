/*
 * Tracks the letter text. Every change stores the trimmed text on the activity and updates an
 * "(n/2000)" counter.
 */
package com.dornelio.mimi.function.henj;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ToastUtils;

class HenJWriteTextWatcher implements TextWatcher {

    final HenJWriteActivity activity;

    HenJWriteTextWatcher(HenJWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.letterContent = s.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {
        int num = s.length();
        // The counter uses the untrimmed length. For example, "hi " shows (3/2000) while
        // letterContent holds "hi".
        activity.editNumTv.setText("(" + num + "/2000)");
        // The toast appears only when the length is exactly 2000.
        if (num == 2000) {
            ToastUtils.showShort("最多输入2000个字符");
        }
    }
}
