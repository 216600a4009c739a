/*
 * Send button handler: resets the activity's upload progress, requires either a voice recording or
 * non-empty letterContent, and then hands selectedMedia to uploadMedia.
 */
package com.dornelio.mimi.function;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.util.NoDoubleClickListener;

class SendClickListener extends NoDoubleClickListener {
    final WriteQZActivity activity;

    SendClickListener(WriteQZActivity writeQZActivity) {
        activity = writeQZActivity;
    }

    @Override
    protected void onSingleClick(View v) {

        // The reset runs before validation, so a rejected click also empties uploadedFileIds and
        // sets currentMediaIndex to 0.
        activity.uploadedFileIds = new StringBuffer();
        activity.currentMediaIndex = 0;

        if (!activity.hasVoice && TextUtils.isEmpty(activity.letterContent)) {
            ToastUtils.showShort("请填写信件内容");
            return;
        }
        activity.uploadMedia(activity.selectedMedia);
    }
}
