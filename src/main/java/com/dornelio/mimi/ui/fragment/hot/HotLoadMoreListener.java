/*
 * Requests the next feed page of 10 items. page is raised before the call, so from page 1 the
 * first load-more asks for page 2.
 */
package com.dornelio.mimi.ui.fragment.hot;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

class HotLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    final HotFragment fragment;

    HotLoadMoreListener(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.page += 1;
        fragment.presenter.loadTopPage(fragment.page, 10);
    }
}
