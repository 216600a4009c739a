/*
 * Handles a tap on a row of the music picker. Tapping a different row marks it playing and checked
 * and clears the previous selection. It then stores the new index and starts that row's URL
 * through the MusicPlayer singleton, with the cache directory. Tapping the selected row again
 * flips its checked flag and toggles playback. Whenever the tapped row ends up checked, its music
 * id and index are copied to the activity.
 */
package com.dornelio.mimi.function;

import android.view.View;

import com.dornelio.mimi.bean.MusicList;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.util.cache.CacheDirUtil;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.io.File;

class ChooseMusicItemClickListener implements BaseRecyclerViewAdapter.a_2  {
    final WriteQZActivity.ChooseMusicPop pop;
    ChooseMusicItemClickListener(WriteQZActivity.ChooseMusicPop pop) {
        this.pop = pop;
    }

    @Override
    public void a(View convertView, Object data, int position) {
        if (pop.activity.selectedMusicIndex != position) {
            ((MusicList.RecordsBean)pop.activity.musicList.get(position)).setPlay(true);
            ((MusicList.RecordsBean)pop.activity.musicList.get(position)).setChecked(true);
            // -1 means nothing was selected before, so there is no old row to clear.
            if (pop.activity.selectedMusicIndex != -1) {
                //表示原来有选中项,那么取消原来选中项
                ((MusicList.RecordsBean)pop.activity.musicList.get(pop.activity.selectedMusicIndex)).setPlay(false);
                ((MusicList.RecordsBean)pop.activity.musicList.get(pop.activity.selectedMusicIndex)).setChecked(false);
            }
            pop.musicAdapter.d(pop.activity.musicList);
            pop.activity.selectedMusicIndex = position;
            MusicPlayer.getInstance().play(position, ((MusicList.RecordsBean)pop.activity.musicList.get(position)).getMusicUrl(), new File(CacheDirUtil.getCacheDir()));
        } else {
            //表示点击了同一项
            ((MusicList.RecordsBean)pop.activity.musicList.get(position)).setChecked(!((MusicList.RecordsBean)pop.activity.musicList.get(position)).isChecked());
            ((MusicList.RecordsBean)pop.activity.musicList.get(position)).setPlay(!MusicPlayer.getInstance().isPlaying());
            // The play flag is computed from isPlaying() before togglePlay runs, so it is the
            // opposite of the state at the moment of the tap.
            pop.musicAdapter.d(pop.activity.musicList);
            MusicPlayer.getInstance().togglePlay(new File(CacheDirUtil.getCacheDir()));
        }
        // Unchecking the selected row leaves musicId and playingMusicIndex at their previous
        // values.
        if (((MusicList.RecordsBean)pop.activity.musicList.get(position)).isChecked()) {
            //被选中的是当前项
            pop.activity.musicId = ((MusicList.RecordsBean)pop.activity.musicList.get(position)).getMusicId();
            pop.activity.playingMusicIndex = position;
        }
    }
}
