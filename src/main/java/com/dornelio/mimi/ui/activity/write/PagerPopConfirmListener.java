/*
 * Confirm button of WriteActivity.PagerPop: dismisses the pop, then starts uploading the
 * activity's selectedMedia through uploadNextMedia, the same call SendClickListener makes.
 */
package com.dornelio.mimi.ui.activity.write;

import android.view.View;

class PagerPopConfirmListener implements View.OnClickListener {
    final WriteActivity.PagerPop pop;

    PagerPopConfirmListener(WriteActivity.PagerPop pagerPop) {
        this.pop = pagerPop;
    }

    @Override
    public void onClick(View v) {
        this.pop.dismiss();
        this.pop.activity.uploadNextMedia(this.pop.activity.selectedMedia);
    }
}
