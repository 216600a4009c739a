/*
 * Pull-to-refresh handler for the result list: it stops any playing audio, resets the activity's
 * page to 1, empties letterList, reloads page 1 with size 10 and scrolls back to the top.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.service.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class HenJResultRefreshListener implements OnRefreshListener {
    final HenJResultActivity activity;

    HenJResultRefreshListener(HenJResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The play position is set to -1 only when something was playing, so the video helper no
        // longer points at a row that the refresh is about to clear.
        if (MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().stop();
            activity.videoHelper.setPlayPosition(-1);
        }
        activity.page = 1;
        activity.letterList.clear();
        ((HenJResultConstract.Presenter) activity.presenter).loadList(activity.page, 10, activity.params);
        activity.recyclerView.scrollToPosition(0);
    }
}
