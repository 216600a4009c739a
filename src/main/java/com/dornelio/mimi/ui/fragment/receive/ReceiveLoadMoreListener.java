/*
 * Requests the next page of the received list when the refresh layout asks for more, with a fixed
 * page size of 10.
 */
package com.dornelio.mimi.ui.fragment.receive;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class ReceiveLoadMoreListener implements OnLoadMoreListener {


    final ReceiveFragment fragment;

    ReceiveLoadMoreListener(ReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the call, so after a refresh sets it to 1 the first load-more
        // fetches page 2.
        fragment.page++;
        ((ReceiveConstract.Presenter) fragment.presenter).fetchTopList(fragment.page, 10);
    }
}
