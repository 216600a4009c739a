/*
 * Restarts the received list from page 1 on pull-to-refresh, first stopping any music that is
 * playing, then scrolls back to the top.
 */
package com.dornelio.mimi.ui.fragment.receive;

import androidx.annotation.NonNull;

import com.dornelio.mimi.service.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class ReceiveRefreshListener implements OnRefreshListener {

    final ReceiveFragment fragment;

    ReceiveRefreshListener(ReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The stop and the reset to -1 happen only while music is playing, so a refresh with
        // nothing playing leaves the helper's position as it was.
        if (MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().stop();
            fragment.videoHelper.setPlayPosition(-1);
        }
        // page returns to 1 and letters is emptied before the request, so the following load-more
        // asks for page 2.
        fragment.page = 1;
        fragment.letters.clear();
        ((ReceiveConstract.Presenter) fragment.presenter).fetchTopList(fragment.page, 10);

        fragment.recyclerView.scrollToPosition(0);
    }
}
