/*
 * Lets the splash decor view apply insets as usual, then returns them with the top system window
 * inset set to zero. This keeps content from being pushed down below the status bar, and the left,
 * right and bottom insets pass through unchanged.
 */
package com.dornelio.mimi.ui.activity.splash;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

class SplashInsetsListener implements View.OnApplyWindowInsetsListener {
    final SplashActivity activity;

    SplashInsetsListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * replaceSystemWindowInsets needs API 20, and SplashActivity attaches this listener only on
     * Lollipop and later.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Default handling runs first; the left, right and bottom values then come from its
        // result, so insets of (0, 63, 0, 126) come back as (0, 0, 0, 126).
        WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
        // Change the top Inset
        return defaultInsets.replaceSystemWindowInsets(defaultInsets.getSystemWindowInsetLeft(), 0,
                defaultInsets.getSystemWindowInsetRight(), defaultInsets.getSystemWindowInsetBottom());
    }
}
