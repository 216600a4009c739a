/*
 * Starts playback once asynchronous preparation finishes, but only if the owner's state is still
 * PREPARED when the player reports ready.
 */
package com.dornelio.mimi.util.audio;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioRecordPlayer owner;

    PlayerPreparedListener(AudioRecordPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (this.owner.isPrepared()) {
            this.owner.startPlayback();
        }

    }
}
