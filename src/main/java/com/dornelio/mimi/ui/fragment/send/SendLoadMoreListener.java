/*
 * When the refresh layout asks for more, this listener requests the next page of send records with
 * a fixed page size of 10.
 */
package com.dornelio.mimi.ui.fragment.send;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class SendLoadMoreListener implements OnLoadMoreListener {

    final SendFragment fragment;

    SendLoadMoreListener(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is increased before the request, so after a refresh to page 1 the first load-more
        // asks for page 2.
        fragment.page++;
        fragment.presenter.loadRecords(fragment.page, 10);
    }
}
