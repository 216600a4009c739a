package com.dornelio.mimi.ui.activity.guide;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.base.ActivityStack;

class GuideEnterListener implements BGABanner.GuideDelegate {
    final GuideActivity activity;

    GuideEnterListener(GuideActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClickEnterOrSkip() {
        ARouter.getInstance().build("/activity/login/LoginActivity").navigation();
        ActivityStack.removeActivity(activity);
        activity.finish();
    }
}
