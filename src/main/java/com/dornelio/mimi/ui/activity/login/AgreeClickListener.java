/*
 * Handles the privacy popup's agree button. It closes the popup and records consent so
 * LoginActivity stops showing the popup. Only after that does it initialize the Umeng SDK with the
 * popup's context.
 */
package com.dornelio.mimi.ui.activity.login;

import android.view.View;

import com.dornelio.mimi.common.AppPrefs;
import com.umeng.commonsdk.UMConfigure;

class AgreeClickListener implements View.OnClickListener{

    final LoginActivity.YinsiPop pop ;
    AgreeClickListener(LoginActivity.YinsiPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
        AppPrefs.setFirstPrivacy(true);
        UMConfigure.init(pop.getContext(), "YOUR_UMENG_APP_KEY",
                "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
