/*
 * When the splash video ends, logs the player, stops playback through the popup and then dismisses
 * the popup, so the popup closes as soon as the video does.
 */
package com.dornelio.mimi.ui.activity.enter;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener{

    final EnterActivity.EnterPop popup;

    VideoCompletionListener(EnterActivity.EnterPop popup){
        this.popup = popup;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtils.d("onCompletion  " + mediaPlayer.toString());
        popup.stopVideo();
        popup.dismiss();
    }
}
