/*
 * Carries one payment page markup string from an order result, read through a single getter.
 */
package com.dornelio.mimi.bean.pay;

/**
 * 微信支付下单结果
 */
public class WEXModel {
    private String payHtml;

    public String getPayHtml() {
        return payHtml;
    }
}
