package com.dornelio.mimi.ui.fragment.hot;

import com.scwang.smartrefresh.layout.a.j;

class HotLoadMoreListener implements com.scwang.smartrefresh.layout.b.b_2 {
    final HotFragment fragment;

    HotLoadMoreListener(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j refreshLayout) {
        // The page advances before the request. After page 3, the next request asks for page 4
        // with 10 items.
        fragment.page += 1;
        fragment.presenter.loadTopPage(fragment.page, 10);
    }
}
