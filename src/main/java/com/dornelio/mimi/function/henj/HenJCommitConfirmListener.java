package com.dornelio.mimi.function.henj;

import android.view.View;

class HenJCommitConfirmListener implements View.OnClickListener {

    final HenJCommitActivity activity;

    HenJCommitConfirmListener(HenJCommitActivity activity) {
        this.activity = activity;
    }

    /**
     * The click only starts the activity's upload chain, as the confirm pop does.
     */
    @Override
    public void onClick(View v) {
        activity.uploadNextMedia(activity.selectedMedia);
    }
}
