/*
 * Click handler that only calls the fragment's openWriteActivity, doing exactly what
 * MQFragmentRetryListener does.
 */
package com.dornelio.mimi.function.tab;

import android.view.View;

class MQFragmentReloadListener implements View.OnClickListener {
    final MQFragment fragment;

    MQFragmentReloadListener(MQFragment mQFragment) {
        this.fragment = mQFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        fragment.openWriteActivity();
    }
}
