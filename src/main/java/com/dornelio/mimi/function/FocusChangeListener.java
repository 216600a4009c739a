/*
 * Hides the activity's featherIv on every focus change, whether gained or lost, because hasFocus
 * is not read; INVISIBLE keeps its layout space.
 */
package com.dornelio.mimi.function;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final WriteQZActivity activity;

    FocusChangeListener(WriteQZActivity writeQZActivity) {
        activity = writeQZActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.featherIv.setVisibility(View.INVISIBLE);
    }
}
