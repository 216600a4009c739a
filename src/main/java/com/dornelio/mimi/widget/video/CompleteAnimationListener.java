/*
 * Runs when a download animation ends: it resets the view's fraction to 0, sets its currentState
 * to 3 and then notifies the download listener if one is set.
 */
package com.dornelio.mimi.widget.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CompleteAnimationListener extends AnimatorListenerAdapter {
    final ENDownloadView view;

    CompleteAnimationListener(ENDownloadView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.view.fraction = 0;
        this.view.currentState = 3;
        if (this.view.onDownloadStateListener != null) {
            this.view.onDownloadStateListener.onDownloadFinish();
        }
    }
}
