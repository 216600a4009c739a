/*
 * Loads the next page of whichever feed is active, raising its counter before the request, so page
 * 2 leads to getFeed(3, 10). After the switch, hot page 1 is already loaded, so the first hot
 * load-more asks for page 2.
 */
package com.dornelio.mimi.ui.fragment.recommend;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class RecommedLoadMoreListener implements OnLoadMoreListener {


    final RecommedFragment fragment;

    RecommedLoadMoreListener(RecommedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (fragment.primaryFeedActive) {
            fragment.page++;
            ((RecommedConstract.Presenter) fragment.presenter).getFeed(fragment.page, 10);
        } else {
            fragment.hotPage++;
            ((RecommedConstract.Presenter) fragment.presenter).getHotFeed(fragment.hotPage, 10);
        }
    }
}
