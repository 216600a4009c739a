/*
 * Starts a player by simulating a tap on its start button. VideoAutoPlayController posts it with a
 * 400 ms delay once it finds a fully visible player.
 */
package com.dornelio.mimi.widget.view;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

class StartPlayRunnable implements Runnable {
    final VideoAutoPlayController owner;
    final GSYBaseVideoPlayer player;

    StartPlayRunnable(VideoAutoPlayController owner, GSYBaseVideoPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void run() {
        this.player.getStartButton().performClick();
    }
}
