/*
 * Restarts the tab's feed on pull-to-refresh. It stops any music playback, resets both page
 * counters to 1, empties the fragment's records, requests page 1 of the top list and scrolls the
 * list back to the top.
 */
package com.dornelio.mimi.function.tab;

import com.blankj.utilcode.util.LogUtils;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.service.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class TabRefreshListener implements OnRefreshListener {
    final TabFragment fragment;

    TabRefreshListener(TabFragment tabFragment) {
        this.fragment = tabFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        if (MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().stop();
            this.fragment.videoHelper.setPlayPosition(-1);
        }
        // Both counters restart at 1 because TabLoadMoreListener raises them before requesting, so
        // the next load more asks for page 2 of either list.
        this.fragment.refreshPage = 1;
        this.fragment.pageNo = 1;
        this.fragment.records.clear();
        LogUtils.d("region = " + AppPrefs.getRegion());
        // This is the same "最新" branch as load more: that name requests type 0 with an empty
        // region, and every other name uses the fragment's type and the stored region.
        if ("最新".equals(this.fragment.name)) {
            ((TabContract.Presenter) this.fragment.presenter).getTopList(this.fragment.refreshPage, 10, 0, "");
        } else {
            ((TabContract.Presenter) this.fragment.presenter).getTopList(this.fragment.refreshPage, 10, this.fragment.type, AppPrefs.getRegion());
        }
        this.fragment.recyclerView.scrollToPosition(0);
    }
}
