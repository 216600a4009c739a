/*
 * Requests an SMS code after validating the phone number. Rapid repeat taps are filtered by
 * NoDoubleClickListener.
 */
package com.dornelio.mimi.ui.activity.login;

import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.util.NoDoubleClickListener;

class GetCodeClickListener extends NoDoubleClickListener{
    final LoginActivity activity;
    GetCodeClickListener(LoginActivity loginActivity) {
        activity=loginActivity;
    }

    @Override
    protected void onSingleClick(View view) {
        // The spaces added by PhoneTextWatcher are stripped before checking, so 138 1234 5678 is
        // tested and sent as 13812345678.
        if (RegexUtils.isMobileExact(activity.phone.trim().replaceAll(" ", ""))) {
            activity.presenter.sendCode(activity.phone.trim().replaceAll(" ", ""));
            // The 60-second countdown starts as soon as the request is sent, not when it succeeds.
            activity.countDownTimer.start();
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }
}
