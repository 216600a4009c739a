package com.dornelio.mimi.widget.video;

import android.animation.ValueAnimator;

/**
 * On each animation frame, copies the animated fraction into view.fraction and invalidates the
 * view so its next draw uses it.
 */
class ViewInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    final ENDownloadView view;

    ViewInvalidateListener(ENDownloadView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.fraction = animation.getAnimatedFraction();
        view.invalidate();
    }
}
