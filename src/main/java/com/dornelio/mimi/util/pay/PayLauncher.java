package com.dornelio.mimi.util.pay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Starts a WeChat payment from the payHtml of a wallet/recharge order by opening it as a page
 * (ACTION_VIEW). The result is expected back as a WexEvent.
 */
public class PayLauncher {
    private static final PayLauncher INSTANCE = new PayLauncher();

    public static PayLauncher getInstance() {
        return INSTANCE;
    }

    public void startPay(String payHtml) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payHtml == null ? "" : payHtml));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utils.getApp().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("no page for payHtml " + payHtml);
        }
    }
}
