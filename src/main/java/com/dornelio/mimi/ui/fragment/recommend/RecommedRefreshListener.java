/*
 * Restarts the recommend feed on pull-to-refresh. It stops playing music, resets both page
 * counters to 1, empties records, requests primary page 1 with size 10 and scrolls to the top.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import androidx.annotation.NonNull;

import com.dornelio.mimi.service.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class RecommedRefreshListener implements OnRefreshListener {

    final RecommedFragment fragment;

    RecommedRefreshListener(RecommedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The player is stopped, and the video helper's position reset to -1, only while music is
        // playing.
        if (MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().stop();
            fragment.videoHelper.setPlayPosition(-1);
        }
        fragment.page = 1;
        fragment.hotPage = 1;
        fragment.records.clear();
        fragment.presenter.getFeed(fragment.page, 10);

        fragment.recyclerView.scrollToPosition(0);
    }
}
