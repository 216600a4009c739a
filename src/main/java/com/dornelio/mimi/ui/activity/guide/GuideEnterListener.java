/*
 * Ends the guide when either banner button is pressed. It clears the need-guide flag in AppPrefs,
 * opens the login route, then removes and finishes the guide activity so Back does not return to
 * it.
 */
package com.dornelio.mimi.ui.activity.guide;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.common.AppPrefs;

class GuideEnterListener implements BGABanner.GuideDelegate {
    final GuideActivity activity;

    GuideEnterListener(GuideActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClickEnterOrSkip() {
        // 引导只看一次
        AppPrefs.setNeedGuide(false);
        ARouter.getInstance().build("/activity/login/LoginActivity").navigation();
        ActivityStack.removeActivity(activity);
        activity.finish();
    }
}
