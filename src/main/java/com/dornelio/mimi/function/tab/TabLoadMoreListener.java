/*
 * Loads the next page when the list is pulled past its end. While the fragment's hasMore flag is
 * set, it pages the top list using refreshPage. Once the flag is cleared, it pages the nearby list
 * using pageNo, so each list keeps its own page number.
 */
package com.dornelio.mimi.function.tab;

import com.dornelio.mimi.common.AppPrefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class TabLoadMoreListener implements OnLoadMoreListener {

    final TabFragment fragment;

    TabLoadMoreListener(TabFragment tabFragment) {
        fragment = tabFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (fragment.hasMore) {
            // The counter is raised before the request: after a refresh sets it to 1, the first
            // load more asks for page 2.
            fragment.refreshPage++;
            // A fragment named "最新" requests with type 0 and an empty region instead of its own
            // type and the stored region.
            if ("最新".equals(fragment.name)) {
                ((TabContract.Presenter) fragment.presenter).getTopList(fragment.refreshPage, 10, 0, "");
            } else {
                ((TabContract.Presenter) fragment.presenter).getTopList(fragment.refreshPage, 10, fragment.type, AppPrefs.getRegion());
            }
        } else {
            fragment.pageNo++;
            ((TabContract.Presenter) fragment.presenter).getNearbyList(fragment.pageNo, 10, fragment.type, AppPrefs.getRegion());
        }
    }
}
