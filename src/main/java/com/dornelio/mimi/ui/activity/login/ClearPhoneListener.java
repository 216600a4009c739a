/*
 * Empties the phone field when the delete icon is tapped.
 */
package com.dornelio.mimi.ui.activity.login;

import android.text.TextUtils;
import android.view.View;

class ClearPhoneListener implements View.OnClickListener {
    final LoginActivity activity;

    ClearPhoneListener(LoginActivity loginActivity) {
        activity=loginActivity;
    }

    @Override
    public void onClick(View view) {
        // Skipping an already empty field avoids a redundant setText. Clearing triggers
        // PhoneTextWatcher, which resets phone, disables both buttons and hides this icon.
        if (!TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
            activity.phoneEdit.setText("");
        }
    }

}
