/*
 * Delayed task that starts a video by performing a click on the player's start button; it only
 * uses the player it was given.
 */
package com.dornelio.mimi.util;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

class AutoPlayRunnable implements Runnable {

    final VideoScrollHelper owner;
    final GSYBaseVideoPlayer player;

    AutoPlayRunnable(VideoScrollHelper owner, GSYBaseVideoPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void run() {
        player.getStartButton().performClick();
    }
}
