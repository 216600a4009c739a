/*
 * Handles the popup's copy button. It closes the popup, copies the fixed text to the clipboard
 * through the hosting activity, and shows a short toast.
 */
package com.dornelio.mimi.function.forhelp;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.util.ClipboardHelper;

class CopyWeChatClickListener implements View.OnClickListener {
    final ForHelpActivity.SingleBtnPop3 popup;

    CopyWeChatClickListener(ForHelpActivity.SingleBtnPop3 popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        ClipboardHelper.copyText(popup.getHostActivity(), "service_example");
        ToastUtils.showShort("复制成功");

    }
}
