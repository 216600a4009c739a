package com.dornelio.mimi.ui.fragment.send;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

class SendLoadMoreListener implements b_2 {

    final SendFragment fragment;

    SendLoadMoreListener(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j refreshLayout) {
        // The page is raised before the request, so after the refresh loads page 1 this asks for
        // page 2. The size 10 must match the refresh.
        fragment.page++;
        fragment.presenter.loadRecords(fragment.page, 10);
    }
}
