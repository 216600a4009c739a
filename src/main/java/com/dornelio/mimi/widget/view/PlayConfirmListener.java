/*
 * Confirm handler for the no-Wi-Fi dialog shown by VideoAutoPlayController. It closes the dialog
 * and then starts the given player with startPlayLogic, so playback goes ahead on the current
 * non-Wi-Fi connection.
 */
package com.dornelio.mimi.widget.view;

import android.content.DialogInterface;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

class PlayConfirmListener implements DialogInterface.OnClickListener {
    final VideoAutoPlayController owner;
    final GSYBaseVideoPlayer player;

    PlayConfirmListener(VideoAutoPlayController owner, GSYBaseVideoPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.player.startPlayLogic();
    }
}
