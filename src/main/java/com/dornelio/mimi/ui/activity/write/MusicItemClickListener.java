/*
 * Handles taps on the music list of ChooseMusicPop, keeping the items' play and checked flags and
 * the shared MusicPlayer singleton in step. currentMusicIndex is the item the player is on, with
 * -1 for none yet. selectedMusicIndex and musicId hold the last item left checked.
 */
package com.dornelio.mimi.ui.activity.write;

import android.view.View;

import com.dornelio.mimi.bean.MusicList;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.util.cache.CacheDirUtil;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.io.File;

class MusicItemClickListener implements BaseRecyclerViewAdapter.a_2 {
    final WriteActivity.ChooseMusicPop pop;

    MusicItemClickListener(WriteActivity.ChooseMusicPop ChooseMusicPop) {
        this.pop = ChooseMusicPop;
    }

    @Override
    public void a(View view, Object data, int position) {
        // For a new item, it is marked playing and checked, and both flags are cleared on the
        // previous item if there is one. Playback then starts from the new item's URL, using the
        // music cache directory.
        if (this.pop.activity.currentMusicIndex != position) {
            ((MusicList.RecordsBean) this.pop.activity.musicList.get(position)).setPlay(true);
            ((MusicList.RecordsBean) this.pop.activity.musicList.get(position)).setChecked(true);
            if (this.pop.activity.currentMusicIndex != -1) {
                ((MusicList.RecordsBean) this.pop.activity.musicList.get(this.pop.activity.currentMusicIndex)).setPlay(false);
                ((MusicList.RecordsBean) this.pop.activity.musicList.get(this.pop.activity.currentMusicIndex)).setChecked(false);
            }
            this.pop.musicAdapter.d(this.pop.activity.musicList);
            this.pop.activity.currentMusicIndex = position;
            MusicPlayer.getInstance().play(position, ((MusicList.RecordsBean) this.pop.activity.musicList.get(position)).getMusicUrl(), new File(CacheDirUtil.getMusicDir()));
        } else {
            ((MusicList.RecordsBean) this.pop.activity.musicList.get(position)).setChecked(!((MusicList.RecordsBean) this.pop.activity.musicList.get(position)).isChecked());
            ((MusicList.RecordsBean) this.pop.activity.musicList.get(position)).setPlay(!MusicPlayer.getInstance().isPlaying());
            // In the same-item branch, checked flips and play is set opposite to the player's
            // current state, because togglePlay below changes that state only after the adapter
            // refresh.
            this.pop.musicAdapter.d(this.pop.activity.musicList);
            MusicPlayer.getInstance().togglePlay(new File(CacheDirUtil.getMusicDir()));
        }
        // Unchecking the current item leaves musicId and selectedMusicIndex at their earlier
        // values; only a checked item overwrites them.
        if (((MusicList.RecordsBean) this.pop.activity.musicList.get(position)).isChecked()) {
            this.pop.activity.musicId = ((MusicList.RecordsBean) this.pop.activity.musicList.get(position)).getMusicId();
            this.pop.activity.selectedMusicIndex = position;
        }
    }
}
