/*
 * Runnable posted by SoftInputUtils.showSoftInputDelayed that shows the soft keyboard for its view
 * when run.
 */
package com.dornelio.mimi.util;

import android.view.View;

final class HideKeyboardRunnable implements Runnable {
    final View view;

    HideKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        SoftInputUtils.showSoftInput(view);
    }
}
