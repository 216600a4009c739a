/*
 * Positive-button handler for the non-Wi-Fi playback dialog: it closes the dialog first and then
 * starts playback on the player that VideoScrollHelper.showNetworkDialog passed in.
 */
package com.dornelio.mimi.util;

import android.content.DialogInterface;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

class PlayConfirmListener implements DialogInterface.OnClickListener {

    final VideoScrollHelper owner;
    final GSYBaseVideoPlayer player;

    PlayConfirmListener(VideoScrollHelper owner, GSYBaseVideoPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        player.startPlayLogic();
    }

}
