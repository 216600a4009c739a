/*
 * Shared click handler for the result page's state views. The retry button triggers the refresh
 * layout's auto-refresh, and the empty-state button leaves the page.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

import com.dornelio.mimi.R;
import com.dornelio.mimi.base.ActivityStack;

/**
 * 点击事件处理
 */
class HenJResultClickListener implements View.OnClickListener {

    final HenJResultActivity activity;

    HenJResultClickListener(HenJResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loading_refreash_btn:
                activity.refreshLayout.autoRefresh();
                break;
            case R.id.empty_btn:
                // The activity is removed from ActivityStack before it finishes. Any other view id
                // falls through the switch and is ignored.
                ActivityStack.removeActivity(activity);
                activity.finish();
                break;
        }
    }
}
