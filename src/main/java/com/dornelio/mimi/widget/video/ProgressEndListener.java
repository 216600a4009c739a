package com.dornelio.mimi.widget.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the animation ends, it puts the view into state 1 and starts the download animation on it.
 */
class ProgressEndListener extends AnimatorListenerAdapter {
    final ENDownloadView view;

    ProgressEndListener(ENDownloadView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.currentState = 1;
        view.startDownloadAnimation();
    }
}
