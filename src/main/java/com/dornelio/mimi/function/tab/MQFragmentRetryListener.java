/*
 * Click handler that only calls the fragment's openWriteActivity, the same action
 * MQFragmentReloadListener takes.
 */
package com.dornelio.mimi.function.tab;

import android.view.View;

class MQFragmentRetryListener implements View.OnClickListener {
    final MQFragment fragment;

    MQFragmentRetryListener(MQFragment mQFragment) {
        this.fragment = mQFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        fragment.openWriteActivity();
    }
}
