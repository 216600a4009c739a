/*
 * Load-more handler for the result list: each pull advances the activity's shared page counter and
 * asks its presenter for that page, with page size 10 and the activity's params.
 */
package com.dornelio.mimi.function.henj;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class HenJResultLoadMoreListener implements OnLoadMoreListener {
    final HenJResultActivity activity;

    HenJResultLoadMoreListener(HenJResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is increased before the request, so starting from page 1 the first load-more
        // asks for page 2.
        activity.page += 1;
        ((HenJResultConstract.Presenter) activity.presenter).loadList(activity.page, 10, activity.params);
    }
}
