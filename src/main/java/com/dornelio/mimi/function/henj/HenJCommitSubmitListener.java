/*
 * Gates the commit. When the letter text is non-empty, the message view is asked to validate its
 * form; otherwise a toast asks for content.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.util.EmptyCheckUtils;

class HenJCommitSubmitListener implements View.OnClickListener {

    final HenJCommitActivity activity;

    HenJCommitSubmitListener(HenJCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Because of trim(), text made only of whitespace counts as empty and gets the toast.
        if (EmptyCheckUtils.isNotEmpty((Object) activity.writeText.getText().toString().trim())) {
            activity.messageView.validateForm();
        }else{
            ToastUtils.showShort("请填写记录内容");
        }

    }
}
