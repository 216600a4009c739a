/*
 * Pull-to-refresh handler that resets the list fragment to its first page and reloads it, writing
 * straight into the fragment's package-visible fields.
 */
package com.dornelio.mimi.function.henj;

import com.dornelio.mimi.service.MusicPlayer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final HenJListFragment fragment;

    RefreshListener(HenJListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Any playing audio is stopped and the helper's play position is set to -1 before the rows
        // it referred to are cleared.
        if (MusicPlayer.getInstance().isPlaying()) {
            MusicPlayer.getInstance().stop();
            fragment.videoHelper.setPlayPosition(-1);
        }
        // Page 1 with a page size of 10 restarts paging, and emptying the list first makes the
        // reload begin from no rows.
        fragment.page = 1;
        fragment.letterList.clear();
        fragment.presenter.getLetterList(fragment.page, 10, fragment.params);
        fragment.recyclerView.scrollToPosition(0);
    }
}
