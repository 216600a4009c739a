/*
 * Formats and tracks the phone field. Each edit updates LoginActivity.phone and enables the code
 * button when the field has text. Login is enabled only when the code also has text. Spaces are
 * inserted while typing, and the delete icon shows only when the field is not empty.
 */
package com.dornelio.mimi.ui.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity loginActivity) {
        activity=loginActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming drops the trailing space just inserted, so the text 138 followed by a space is
        // stored as 138.
        activity.phone = s.toString().trim();

        boolean isPwdEmpty = !TextUtils.isEmpty(activity.code);
        boolean isPhoneEmpty = !TextUtils.isEmpty(s);

        activity.codeButton.setEnabled(isPhoneEmpty);
        activity.codeButton.setClickable(isPhoneEmpty);

        activity.loginButton.setEnabled(isPhoneEmpty && isPwdEmpty);
        activity.loginButton.setClickable(isPhoneEmpty && isPwdEmpty);

        // While typing, format the number as "xxx xxxx xxxx"; once complete, move focus to the code field
        if (count == 1) {
            int position = s.toString().length();
            // Typing the third digit makes the text 138 plus a space, and the eighth character
            // makes it 138 1234 plus a space.
            if ((position == 3) || (position == 8)) {
                activity.phoneEdit.setText(s + " ");
                activity.phoneEdit.setSelection(activity.phoneEdit.getText().toString().length());
            }
            // Thirteen characters are eleven digits plus two spaces. Longer input is cut back to
            // 13, and focus moves to the code field.
            if (position >= 13) {
                activity.phoneEdit.setText(s.subSequence(0, 13));
                if (activity.phoneEdit.isFocused()) {
                    activity.phoneEdit.clearFocus();
                    activity.pwdEdit.requestFocus();
                }
            }
        }
        if (TextUtils.isEmpty(s)) {
            activity.deletePhoneButton.setVisibility(View.GONE);
        } else {
            activity.deletePhoneButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
