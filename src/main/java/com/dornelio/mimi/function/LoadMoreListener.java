package com.dornelio.mimi.function;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

class LoadMoreListener implements b_2 {
    final WriteQZActivity.ChooseMusicPop pop;
    LoadMoreListener(WriteQZActivity.ChooseMusicPop pop) {
        this.pop = pop;
    }
    @Override
    public void a(j refreshLayout) {
        // sendMode is used as the page number and advanced before the request; the page size is
        // fixed at 10.
        ++pop.activity.sendMode;
        pop.activity.presenter.loadMusicList(pop.activity.sendMode, 10);
    }
}
