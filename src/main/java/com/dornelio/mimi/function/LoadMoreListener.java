/*
 * Asks the presenter for more music when the picker is pulled to load more. The activity's
 * sendMode is the first argument and 10 the second.
 */
package com.dornelio.mimi.function;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final WriteQZActivity.ChooseMusicPop pop;
    LoadMoreListener(WriteQZActivity.ChooseMusicPop pop) {
        this.pop = pop;
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request, so a sendMode of 1 makes the request use 2.
        ++pop.activity.sendMode;
        pop.activity.presenter.getMusicList(pop.activity.sendMode, 10);
    }
}
