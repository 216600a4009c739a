package com.dornelio.mimi.ui.fragment.mibiwallpaper;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d_2;

/**
 * Pull-to-refresh callback; it reloads the list through the fragment's loadData.
 */
class WallpaperRefreshListener implements d_2 {
    final MibiWallpaperFragment fragment;

    WallpaperRefreshListener(MibiWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull j refreshLayout) {
        fragment.loadData();
    }
}
