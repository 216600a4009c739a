package com.dornelio.mimi.widget.video;

import android.animation.ValueAnimator;

/**
 * On each frame, stores the animated fraction and scales it into currentSize. For example, with
 * fraction 0.5 and totalSize 200, currentSize becomes 100.
 */
class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ENDownloadView view;

    ProgressUpdateListener(ENDownloadView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.fraction = animation.getAnimatedFraction();
        // When the unit is NONE or totalSize is 0 or less, currentSize is left unchanged, but the
        // view still redraws with the new fraction.
        if(view.downloadUnit != ENDownloadView.DownloadUnit.NONE && view.totalSize > 0){
            view.currentSize = view.fraction * view.totalSize;
        }
        view.invalidate();
    }
}
