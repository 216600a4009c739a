/*
 * Cancel button of WriteActivity.PagerPop: dismisses the pop and changes no activity state.
 */
package com.dornelio.mimi.ui.activity.write;

import android.view.View;

class PagerPopCancelListener implements View.OnClickListener {
    final WriteActivity.PagerPop pop;

    PagerPopCancelListener(WriteActivity.PagerPop pagerPop) {
        this.pop = pagerPop;
    }

    @Override
    public void onClick(View v) {
        this.pop.dismiss();
    }
}
