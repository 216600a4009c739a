/*
 * Asks the anonymous presenter for the letter-set history on a click. The work is done in
 * NoDoubleClickListener's onSingleClick, not in onClick.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import android.view.View;

import com.dornelio.mimi.util.NoDoubleClickListener;

class LoadHistoryClickListener extends NoDoubleClickListener {
    final AnonymousFragment fragment;

    LoadHistoryClickListener(AnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSingleClick(View v) {
        fragment.presenter.fetchHistory();
    }
}
