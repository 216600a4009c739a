package com.dornelio.mimi.function.henj;

import android.view.View;

class HenJCommitConfirmListener implements View.OnClickListener {

    final HenJCommitActivity activity;

    HenJCommitConfirmListener(HenJCommitActivity activity) {
        this.activity = activity;
    }

    /**
     * The click only forwards to the activity's submit().
     */
    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
