/*
 * Retries loading when the loading layout's refresh button is clicked. It auto-refreshes the
 * refresh layout, which runs its refresh listener as a pull-down would; clicks on other ids are
 * ignored.
 */
package com.dornelio.mimi.ui.fragment.receive;

import android.view.View;

import com.dornelio.mimi.R;

class ReceiveRetryClickListener implements View.OnClickListener {

    final ReceiveFragment fragment;

    ReceiveRetryClickListener(ReceiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.loading_refreash_btn) {
            fragment.refreshLayout.autoRefresh();
        }
    }
}
