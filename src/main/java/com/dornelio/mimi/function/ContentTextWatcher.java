/*
 * Mirrors the edit field into the activity: onTextChanged stores the trimmed text in
 * letterContent, and afterTextChanged shows the length as (n/2000) and warns at exactly 2000.
 */
package com.dornelio.mimi.function;

import android.text.Editable;
import android.text.TextWatcher;
import com.blankj.utilcode.util.ToastUtils;

class ContentTextWatcher implements TextWatcher {
    final WriteQZActivity activity;

    ContentTextWatcher(WriteQZActivity writeQZActivity) {
        activity = writeQZActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is untrimmed, so spaces count here even though letterContent drops the outer
        // ones.
        int length = s.length();
        activity.editNumTv.setText("(" + length + "/" + 2000 + ")");
        if (length == 2000) ToastUtils.showShort("最多输入2000个字符");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.letterContent = s.toString().trim();
    }
}
