/*
 * Clears AppPrefs' first-write flag when the write-screen guide is removed; onShowed changes
 * nothing.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.common.AppPrefs;

class WriteGuideListener implements com.app.hubert.guide.listener.OnGuideChangedListener {
    final WriteActivity activity;

    WriteGuideListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowed(com.app.hubert.guide.core.Controller controller) {
    }

    @Override
    public void onRemoved(com.app.hubert.guide.core.Controller controller) {
        AppPrefs.setFirstWrite(false);
    }
}
