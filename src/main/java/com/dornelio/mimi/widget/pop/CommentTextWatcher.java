package com.dornelio.mimi.widget.pop;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;

/**
 * Watches the comment box of CustomEditTextBottomPopup (capped at 50 characters by its filter):
 * the send button is enabled only while there is non-blank text, and reaching the cap says so.
 */
class CommentTextWatcher implements TextWatcher {
    static final int MAX_LENGTH = 50;

    final CustomEditTextBottomPopup pop;

    CommentTextWatcher(CustomEditTextBottomPopup pop) {
        this.pop = pop;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        View finish = pop.findViewById(R.id.btn_finish);
        if (finish != null) {
            finish.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() >= MAX_LENGTH) {
            ToastUtils.showShort("最多输入" + MAX_LENGTH + "个字符");
        }
    }
}
