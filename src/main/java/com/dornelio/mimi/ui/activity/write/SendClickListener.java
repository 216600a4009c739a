/*
 * Send button of the write screen: it validates input, then fetches paper-letter options, uploads
 * the attached media or opens the time chooser with the letter's settings.
 */
package com.dornelio.mimi.ui.activity.write;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.util.NoDoubleClickListener;

class SendClickListener extends NoDoubleClickListener {
    final WriteActivity activity;

    SendClickListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSingleClick(View view) {
        // fileIds and uploadIndex are reset on every attempt so ids from an earlier try are not
        // carried into this upload.
        this.activity.fileIds = new StringBuffer();
        this.activity.uploadIndex = 0;
        // Checks run in order: sendWay 0 needs a replyUserId, and the letter needs a voice clip or
        // non-empty trimmed text. sendWay 7 asks the presenter for "paperLetter" options instead
        // of sending.
        if (this.activity.sendWay == 0 && TextUtils.isEmpty(this.activity.replyUserId)) {
            ToastUtils.showShort("请选择邮寄编码方式");
        } else if (!this.activity.hasVoice && TextUtils.isEmpty(this.activity.letterContent)) {
            ToastUtils.showShort("请填写信件内容");
        } else if (this.activity.sendWay == 7) {
            ((WriteConstract.Persenter) this.activity.presenter).fetchOptions("paperLetter");
        } else if (!this.activity.isNavigating) {
            // Without isNavigating, the media upload starts here. With it set, the choose-time
            // screen gets the fields below, and an empty topMoney, widPrice or notifyMoney is sent
            // as "0".
            this.activity.uploadNextMedia(this.activity.selectedMedia);
        } else {
            ARouter.getInstance().build("/choosetime/ChooseTimeActivity").withInt("remailItemId", this.activity.remailItemId).withInt("remailPrice", this.activity.remailPrice).withString("reUserId", this.activity.replyUserId).withString("letterId", this.activity.letterId).withString("topItem", this.activity.topId).withString("topDesc", this.activity.topDesc).withString("topMoney", TextUtils.isEmpty(this.activity.topMoney) ? "0" : this.activity.topMoney).withInt("notifyItem", this.activity.notifyItem).withInt("wid", this.activity.wid).withInt("wallItemid", this.activity.wallItemId).withBoolean("widVip", this.activity.widVip).withString("widPrice", TextUtils.isEmpty(this.activity.widPrice) ? "0" : this.activity.widPrice).withString("mobile", this.activity.mobile).withString("wxorqq", this.activity.sourceNum).withString("notifyMoney", !TextUtils.isEmpty(this.activity.notifyMoney) ? this.activity.notifyMoney : "0").withInt("way", this.activity.sendWay).navigation();
        }
    }
}
