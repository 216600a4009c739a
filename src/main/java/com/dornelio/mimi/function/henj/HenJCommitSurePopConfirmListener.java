/*
 * Confirm button of the cost pop. It starts uploading the pop's media list, then closes the pop.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

class HenJCommitSurePopConfirmListener implements View.OnClickListener {

    final HenJCommitActivity.SurePop pop;

    HenJCommitSurePopConfirmListener(HenJCommitActivity.SurePop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.activity.uploadNextMedia(pop.mediaList);
        pop.dismiss();
    }
}
