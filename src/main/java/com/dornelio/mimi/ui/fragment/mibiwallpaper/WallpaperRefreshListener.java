/*
 * Reacts to a pull-to-refresh gesture by calling the fragment's loadData, so a refresh repeats the
 * initial wallpaper request; showWallpapers later stops the indicator.
 */
package com.dornelio.mimi.ui.fragment.mibiwallpaper;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class WallpaperRefreshListener implements OnRefreshListener {
    final MibiWallpaperFragment fragment;

    WallpaperRefreshListener(MibiWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData();
    }
}
