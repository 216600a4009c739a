/*
 * Requests the next page of top-level comments for the popup's letterId when the refresh layout
 * asks to load more.
 */
package com.dornelio.mimi.widget.pop.comment;

import androidx.annotation.NonNull;

class CommentLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    final CommentPop pop;
    CommentLoadMoreListener(CommentPop pop){
        this.pop = pop;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // page is raised before the request, so if page is 1 the call asks for page 2 with 10
        // items.
        pop.page += 1;
        pop.presenter.loadComments(pop.letterId,pop.page,10);
    }
}
