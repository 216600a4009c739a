package com.dornelio.mimi.function.forhelp;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final ForHelpActivity activity;

    ShowPopupClickListener(ForHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new popup is built on every tap; the inner class needs activity.new to create it.
        new com.lxj.xpopup.c_2.a_2(activity).a(
                activity.new SingleBtnPop3(activity)
        ).show();
    }
}
