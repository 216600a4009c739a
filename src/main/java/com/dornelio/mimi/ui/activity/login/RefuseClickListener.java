/*
 * Handles the privacy popup's refuse button by closing the popup and exiting the app. Consent
 * stays unrecorded, so the popup appears again on the next launch.
 */
package com.dornelio.mimi.ui.activity.login;

import android.view.View;

import com.dornelio.mimi.base.ActivityStack;

class RefuseClickListener implements View.OnClickListener {

    final LoginActivity.YinsiPop pop ;
    RefuseClickListener(LoginActivity.YinsiPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
        ActivityStack.exitApp();
    }
}
