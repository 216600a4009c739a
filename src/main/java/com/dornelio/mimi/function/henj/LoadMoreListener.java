/*
 * Loads the next list page when the refresh layout asks for more, using the fragment's own page
 * counter and filter params.
 */
package com.dornelio.mimi.function.henj;

class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    final HenJListFragment fragment;

    LoadMoreListener(HenJListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The counter is raised before the request, so with page at 1 this asks for page 2, with
        // 10 entries per page.
        fragment.page++;
        fragment.mPresenter.getLetterList(fragment.page, 10, fragment.params);
    }
}
