package com.dornelio.mimi.widget.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the animation ends, it sets the view's currentState to 1 and starts the view's download
 * animation.
 */
class StateEndListener extends AnimatorListenerAdapter {
    final ENDownloadView view;

    StateEndListener(ENDownloadView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.currentState = 1;
        this.view.startDownloadAnimation();
    }
}
