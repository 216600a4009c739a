/*
 * Keeps WriteActivity.letterContent in step with the letter text field and updates the character
 * counter.
 */
package com.dornelio.mimi.ui.activity.write;

import android.text.Editable;
import android.text.TextWatcher;
import com.blankj.utilcode.util.ToastUtils;

class ContentTextWatcher implements TextWatcher {
    final WriteActivity activity;

    ContentTextWatcher(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The trimmed copy is what SendClickListener tests for emptiness, so text of only spaces
        // counts as empty.
        this.activity.letterContent = s.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        // The counter uses the untrimmed length, e.g. "ab " shows (3/2000); the limit toast fires
        // only when the length is exactly 2000.
        this.activity.editNumText.setText("(" + length + "/2000)");
        if (length == 2000) {
            ToastUtils.showShort("最多输入2000个字符");
        }
    }
}
