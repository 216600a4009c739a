/*
 * Keeps FeedBackActivity in step with its text box. On each change it stores the trimmed text and
 * enables the commit button only when that text is non-empty. After each change it shows the
 * character count and warns when the limit is reached.
 */
package com.dornelio.mimi.ui.activity.feedback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.blankj.utilcode.util.ToastUtils;

class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity=activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The text is trimmed, so input made only of spaces leaves content empty and the button
        // disabled.
        activity.content = charSequence.toString().trim();
        activity.btnCommit.setEnabled(!TextUtils.isEmpty(activity.content));
        activity.btnCommit.setClickable(!TextUtils.isEmpty(activity.content));

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Counts the untrimmed text, so three spaces show (3/200) while the button stays disabled.
        int num = editable.length();
        activity.tvCount.setText("("+num+"/200)");
        if(num == 200){
            // Shown after every change that leaves the length at 200, including edits made while
            // already at the cap.
            ToastUtils.showShort("最多输入200个字符");
        }
    }
}
