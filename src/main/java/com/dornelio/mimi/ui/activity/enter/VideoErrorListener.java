/*
 * On a playback error, logs the what and extra codes, stops playback and dismisses the popup.
 */
package com.dornelio.mimi.ui.activity.enter;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

class VideoErrorListener implements MediaPlayer.OnErrorListener{

    final EnterActivity.EnterPop popup;

    VideoErrorListener(EnterActivity.EnterPop popup){
        this.popup = popup;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        LogUtils.d("onError  " + mediaPlayer.toString() + "what " + what + " extra " + extra);
        popup.stopVideo();
        popup.dismiss();
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
