/*
 * Handles clicks on the fragment's loading layout. Only a view with id loading_refreash_btn
 * triggers refreshLayout.autoRefresh(), which reaches WallpaperRefreshListener and reloads the
 * wallpapers.
 */
package com.dornelio.mimi.ui.fragment.mibiwallpaper;

import android.view.View;

import com.dornelio.mimi.R;

class RetryClickListener implements View.OnClickListener {

    final MibiWallpaperFragment fragment;

    RetryClickListener(MibiWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loading_refreash_btn) {
            fragment.refreshLayout.autoRefresh();
        }
    }

}
