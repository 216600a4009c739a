package com.dornelio.mimi.widget.pop.comment;

import androidx.annotation.NonNull;

class CommentLoadMoreListener implements com.scwang.smartrefresh.layout.b.b_2 {
    final CommentPop pop;
    CommentLoadMoreListener(CommentPop pop){
        this.pop = pop;
    }

    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // The page is incremented before the request, so each load-more asks for the next page of
        // 10.
        pop.page += 1;
        pop.presenter.loadComments(pop.letterId,pop.page,10);
    }
}
