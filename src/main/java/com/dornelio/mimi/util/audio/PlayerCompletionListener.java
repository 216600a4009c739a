/*
 * On playback end it calls the owner's playerCallback, which must be set, then marks the player
 * idle so togglePlay starts afresh.
 */
package com.dornelio.mimi.util.audio;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioRecordPlayer owner;

    PlayerCompletionListener(AudioRecordPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.owner.playerCallback.onCompleted();
        // back to the idle player state
        this.owner.playerState = 5;
    }
}
