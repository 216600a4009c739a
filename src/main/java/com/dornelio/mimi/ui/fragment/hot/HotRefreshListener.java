/*
 * Restarts the feed from page 1. It stops any playing music and resets the video helper's play
 * position to -1, then clears records, asks for page 1 of 10 items and scrolls the list to the
 * top.
 */
package com.dornelio.mimi.ui.fragment.hot;

import com.dornelio.mimi.service.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

class HotRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final HotFragment fragment;

    HotRefreshListener(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().stop();
            fragment.videoHelper.setPlayPosition(-1);
        }
        fragment.page = 1;
        fragment.records.clear();
        fragment.presenter.loadTopPage(fragment.page, 10);
        fragment.recyclerView.scrollToPosition(0);
    }
}
