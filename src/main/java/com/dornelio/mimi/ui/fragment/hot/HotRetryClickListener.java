/*
 * Handles the loading layout's retry button, loading_refreash_btn, by starting a refresh that
 * reloads page 1. Clicks on views with any other id are ignored.
 */
package com.dornelio.mimi.ui.fragment.hot;

import android.view.View;

import com.dornelio.mimi.R;

class HotRetryClickListener implements View.OnClickListener {
    final HotFragment fragment;

    HotRetryClickListener(HotFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.loading_refreash_btn){
            fragment.refreshLayout.autoRefresh();
        }
    }
}
