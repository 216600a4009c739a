/*
 * Keeps TipActivity in step with its text box. onTextChanged stores the trimmed text in content
 * and enables the submit button only when it is non-empty. afterTextChanged shows the untrimmed
 * length as a counter.
 */
package com.dornelio.mimi.ui.activity.tip;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.blankj.utilcode.util.ToastUtils;

class TipTextWatcher implements TextWatcher {

    final TipActivity activity;

    TipTextWatcher(TipActivity activity) {

        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.content = s.toString().trim();
        activity.commitBtn.setEnabled(!TextUtils.isEmpty(activity.content));
        activity.commitBtn.setClickable(!TextUtils.isEmpty(activity.content));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts raw characters, so "  ab " shows "(5/200)" while content is "ab".
        int length = s.length();
        activity.numText.setText("(" + length + "/200)");
        // With the 200-character LengthFilter set in TipActivity, 200 is the highest count, and
        // the toast fires on reaching it.
        if (length == 200) {
            ToastUtils.showShort("最多输入200个字符");
        }
    }
}
