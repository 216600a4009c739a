/*
 * Watches the first-use guide shown by ChooseWayActivity and, once the guide is removed, sets the
 * AppPrefs flag to false so onCreate stops showing it.
 */
package com.dornelio.mimi.ui.activity.writeway;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.dornelio.mimi.common.AppPrefs;

class GuideCallback implements OnGuideChangedListener {
    final ChooseWayActivity activity;

    GuideCallback(ChooseWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowed(Controller controller) {

    }

    /**
     * 引导结束后不再显示
     */
    @Override
    public void onRemoved(Controller controller) {
            AppPrefs.setFirstPaper(false);
    }
}
