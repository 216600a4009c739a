/*
 * Opens the consultation popup over the given activity. Each click builds and shows a new
 * SingleBtnPop3 tied to that activity.
 */
package com.dornelio.mimi.function.forhelp;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final ForHelpActivity activity;

    ShowPopupClickListener(ForHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new com.lxj.xpopup.XPopup.Builder(activity).asCustom(
                activity.new SingleBtnPop3(activity)
        ).show();
    }
}
