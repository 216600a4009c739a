/*
 * When the player finishes a track, this clears the play flag of the item at currentMusicIndex in
 * the activity's musicList, then passes the list to the pop's musicAdapter.d.
 */
package com.dornelio.mimi.ui.activity.write;

import android.media.MediaPlayer;

import com.dornelio.mimi.bean.MusicList;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final WriteActivity.ChooseMusicPop pop;

    MusicCompletionListener(WriteActivity.ChooseMusicPop ChooseMusicPop) {
        this.pop = ChooseMusicPop;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ((MusicList.RecordsBean) this.pop.activity.musicList.get(this.pop.activity.currentMusicIndex)).setPlay(false);
        this.pop.musicAdapter.d(this.pop.activity.musicList);
    }
}
