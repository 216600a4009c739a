package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.common.AppPrefs;

class WriteGuideListener implements d.c.a.a.a.b_2 {
    final WriteActivity activity;

    WriteGuideListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.app.hubert.guide.core.g controller) {
    }

    @Override
    public void b(com.app.hubert.guide.core.g controller) {
        // Only this callback clears the first-write flag. The other callback leaves it set.
        AppPrefs.setFirstWrite(false);
    }
}
