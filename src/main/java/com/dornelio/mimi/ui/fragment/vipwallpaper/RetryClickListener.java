/*
 * Click handler for the loading layout: only a click from the view with the retry button id starts
 * the refresh layout's auto refresh, and other ids are ignored.
 */
package com.dornelio.mimi.ui.fragment.vipwallpaper;

import android.view.View;

import com.dornelio.mimi.R;

class RetryClickListener implements View.OnClickListener {

    final VipWallpaperFragment fragment;

    RetryClickListener(VipWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loading_refreash_btn) {
            fragment.refreshLayout.autoRefresh();
        }
    }
}
