package com.dornelio.mimi.ui.activity.enter;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

class VideoErrorListener implements MediaPlayer.OnErrorListener{

    final EnterActivity.EnterPop popup;

    VideoErrorListener(EnterActivity.EnterPop popup){
        this.popup = popup;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        LogUtils.d("onError  " + mediaPlayer.toString() + "what " + i + " extra " + i1);
        popup.stopVideo();
        popup.dismiss();
        return true;
    }
}
