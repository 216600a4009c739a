package com.dornelio.mimi.ui.activity.write;

class MusicLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    final WriteActivity.ChooseMusicPop pop;

    MusicLoadMoreListener(WriteActivity.ChooseMusicPop ChooseMusicPop) {
        this.pop = ChooseMusicPop;
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // musicPage serves as the page number. It is raised before the next page of 10 is
        // requested.
        this.pop.activity.musicPage++;
        ((WriteConstract.Persenter) this.pop.activity.presenter).fetchMusicList(this.pop.activity.musicPage, 10);
    }
}
