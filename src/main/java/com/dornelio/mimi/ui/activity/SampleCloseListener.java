/*
 * Click handler that finishes the SampleActivity it was built with.
 */
package com.dornelio.mimi.ui.activity;

import android.view.View;

class SampleCloseListener implements View.OnClickListener {
    final SampleActivity activity;

    SampleCloseListener(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
