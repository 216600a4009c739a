/*
 * Starts the popup's VideoView as soon as the player reports the splash video is prepared, so
 * playback needs no user action.
 */
package com.dornelio.mimi.ui.activity.enter;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener{

    final EnterActivity.EnterPop popup;

    VideoPreparedListener(EnterActivity.EnterPop popup){
        this.popup = popup;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        LogUtils.d("onprepared  " + mediaPlayer.toString());
        popup.videoView.start();
    }
}
