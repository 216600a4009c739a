/*
 * Tracks the verification-code field. Each edit stores the trimmed text in LoginActivity.code and
 * enables the login button only when both the phone and the code hold text.
 */
package com.dornelio.mimi.ui.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CodeTextWatcher implements TextWatcher {

    final LoginActivity activity;

    CodeTextWatcher(LoginActivity loginActivity) {
        activity=loginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // LoginClickListener sends this stored value as the code parameter of the login request.
        activity.code = s.toString().trim();

        boolean isPhoneEmpty = !TextUtils.isEmpty(activity.phone);
        boolean isPwdEmpty = !TextUtils.isEmpty(s);

        activity.loginButton.setEnabled(isPhoneEmpty && isPwdEmpty);
        activity.loginButton.setClickable(isPhoneEmpty && isPwdEmpty);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
