/*
 * Window-insets listener that lets the view apply the incoming insets first, then returns a copy
 * for the rest of the dispatch with only the top system-window value replaced.
 */
package com.dornelio.mimi.ui.activity;

import android.annotation.TargetApi;
import android.view.View;
import android.view.WindowInsets;

class SampleInsetsListener implements View.OnApplyWindowInsetsListener {
    final SampleActivity activity;

    SampleInsetsListener(SampleActivity activity) {
        this.activity = activity;
    }

    /**
     * WindowInsets and this callback exist from API 20, and SampleActivity only installs the
     * listener on 21 and later.
     */
    @TargetApi(20)
    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        {
            insets = v.onApplyWindowInsets(insets);
            // Drop the top inset so the content draws under the transparent status bar
            return insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
                    0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
    }
}
