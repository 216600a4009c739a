/*
 * Handles the list fragment's empty-state and retry buttons. The empty button navigates to the
 * commit route through ARouter, and the retry button starts a refresh on the fragment's refresh
 * layout.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;

class HenJClickListener implements View.OnClickListener {
    final HenJListFragment fragment;

    HenJClickListener(HenJListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any other view id does nothing.
        switch (v.getId()) {
            case R.id.empty_btn:
                ARouter.getInstance().build("/activity/henj/henjcommit").navigation();
                break;

            case R.id.loading_refreash_btn:
                fragment.refreshLayout.autoRefresh();
                break;
        }
    }
}
