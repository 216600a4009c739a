package com.dornelio.mimi.widget.video;

import android.animation.ValueAnimator;

/**
 * Copies the animator's current fraction into view.fraction on every frame, then invalidates the
 * view so it redraws with that value.
 */
class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ENDownloadView view;

    FractionUpdateListener(ENDownloadView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.fraction = animation.getAnimatedFraction();
        view.invalidate();
    }
}
