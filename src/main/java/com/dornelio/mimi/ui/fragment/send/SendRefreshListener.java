/*
 * On pull-to-refresh, stops any music that MusicPlayer is playing, resets to page 1 with an
 * emptied record list, requests the first 10 records and scrolls the list to the top.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.dornelio.mimi.service.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class SendRefreshListener implements OnRefreshListener {

    final SendFragment fragment;

    SendRefreshListener(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().stop();
            fragment.videoLayoutHelper.setPlayPosition(-1);
        }
        fragment.page = 1;
        // records is emptied before the request is sent, so the list holds nothing until
        // showRecords delivers page 1.
        fragment.records.clear();
        fragment.presenter.loadRecords(fragment.page, 10);
        fragment.recyclerView.scrollToPosition(0);
    }
}
