/*
 * Forwards each pull-to-refresh gesture on the fragment's refresh layout to its loadData, so the
 * wallpaper page is requested again.
 */
package com.dornelio.mimi.ui.fragment.vipwallpaper;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    final VipWallpaperFragment fragment;

    RefreshListener(VipWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData();
    }
}
