/*
 * When MediaPlayer finishes a track, clears the play flag of the row at selectedMusicIndex and
 * hands the list to musicAdapter.d. The checked flag and the selection are kept.
 */
package com.dornelio.mimi.function;

import android.media.MediaPlayer;

import com.dornelio.mimi.bean.MusicList;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final WriteQZActivity.ChooseMusicPop pop;
    MusicCompletionListener(WriteQZActivity.ChooseMusicPop pop) {
        this.pop = pop;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ((MusicList.RecordsBean)pop.activity.musicList.get(pop.activity.selectedMusicIndex)).setPlay(false);
        pop.musicAdapter.d(pop.activity.musicList);
    }
}
