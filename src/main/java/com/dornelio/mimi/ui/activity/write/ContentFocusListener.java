/*
 * Hides featherImage on any focus change of the field, gained or lost, using INVISIBLE so its
 * layout space stays reserved.
 */
package com.dornelio.mimi.ui.activity.write;

import android.view.View;

class ContentFocusListener implements View.OnFocusChangeListener {
    final WriteActivity activity;

    ContentFocusListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.activity.featherImage.setVisibility(View.INVISIBLE);
    }
}
