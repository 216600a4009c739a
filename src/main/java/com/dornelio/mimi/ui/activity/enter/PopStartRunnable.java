/*
 * Task submitted to TaskExecutor from EnterPop.onCreate; it only calls the popup's prepareVideo.
 */
package com.dornelio.mimi.ui.activity.enter;

class PopStartRunnable implements Runnable {

    final EnterActivity.EnterPop popup;

    PopStartRunnable(EnterActivity.EnterPop popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.prepareVideo();
    }
}
