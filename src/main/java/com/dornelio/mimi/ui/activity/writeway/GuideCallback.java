package com.dornelio.mimi.ui.activity.writeway;

import com.app.hubert.guide.core.g;
import com.dornelio.mimi.common.AppPrefs;

import d.c.a.a.a.b_2;

class GuideCallback implements b_2 {
    final ChooseWayActivity activity;

    GuideCallback(ChooseWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g controller) {

    }

    /**
     * 引导结束后不再显示
     */
    @Override
    public void b(g controller) {
            // Clearing the flag makes AppPrefs.isFirstPaper() false, so ChooseWayActivity skips
            // showGuide() from then on.
            AppPrefs.setFirstPaper(false);
    }
}
