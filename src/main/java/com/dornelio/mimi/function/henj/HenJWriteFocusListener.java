/*
 * Hides the feather image whenever focus changes, whether gained or lost, since hasFocus is not
 * checked.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

class HenJWriteFocusListener implements View.OnFocusChangeListener {

    final HenJWriteActivity activity;

    HenJWriteFocusListener(HenJWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.featherIv.setVisibility(View.INVISIBLE);
    }
}
