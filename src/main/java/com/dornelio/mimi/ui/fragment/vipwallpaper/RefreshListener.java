package com.dornelio.mimi.ui.fragment.vipwallpaper;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Pull-to-refresh callback; every refresh reloads through the fragment's loadData.
 */
class RefreshListener implements com.scwang.smartrefresh.layout.b.d_2 {

    final VipWallpaperFragment fragment;

    RefreshListener(VipWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull j refreshLayout) {
        fragment.loadData();
    }
}
