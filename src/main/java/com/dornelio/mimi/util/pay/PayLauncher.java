package com.dornelio.mimi.util.pay;

import com.blankj.utilcode.util.Utils;

import stub.wechat.WeChatPay;

/**
 * Starts a WeChat payment from the payHtml of a wallet/recharge order. WeChat's answer comes back
 * through wxapi.WXPayEntryActivity as a WexEvent.
 */
public class PayLauncher {
    private static final PayLauncher INSTANCE = new PayLauncher();

    public static PayLauncher getInstance() {
        return INSTANCE;
    }

    public void startPay(String payHtml) {
        WeChatPay.pay(Utils.getApp(), payHtml);
    }
}
