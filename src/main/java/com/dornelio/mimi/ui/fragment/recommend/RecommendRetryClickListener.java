package com.dornelio.mimi.ui.fragment.recommend;

import android.view.View;

import com.dornelio.mimi.R;

/**
 * Only a click on loading_refreash_btn calls refreshLayout.autoRefresh(). Clicks on views with any other id
 * do nothing.
 */
class RecommendRetryClickListener implements View.OnClickListener {

    final RecommedFragment fragment;

    RecommendRetryClickListener(RecommedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loading_refreash_btn)
            fragment.refreshLayout.autoRefresh();
    }
}
