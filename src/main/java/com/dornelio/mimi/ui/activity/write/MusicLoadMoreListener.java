package com.dornelio.mimi.ui.activity.write;

class MusicLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    final WriteActivity.ChooseMusicPop pop;

    MusicLoadMoreListener(WriteActivity.ChooseMusicPop ChooseMusicPop) {
        this.pop = ChooseMusicPop;
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // gridSpan serves as the page number. It is raised before the next page of 10 is
        // requested.
        this.pop.activity.gridSpan++;
        ((WriteConstract.Persenter) this.pop.activity.presenter).getMusicList(this.pop.activity.gridSpan, 10);
    }
}
