/*
 * The search button only asks the search form to validate itself; no request starts here.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

/**
 * 按钮点击
 */
class HenJSearchButtonListener implements View.OnClickListener {

    final HenJSearchActivity activity;

    HenJSearchButtonListener(HenJSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchMessageView.validateForm();
    }
}
