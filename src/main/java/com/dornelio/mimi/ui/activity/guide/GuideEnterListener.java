package com.dornelio.mimi.ui.activity.guide;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dornelio.mimi.base.ActivityStack;

class GuideEnterListener implements BGABanner.d_2 {
    final GuideActivity activity;

    GuideEnterListener(GuideActivity activity) {
        this.activity =activity;
    }

    @Override
    public void a() {
        d.a.a.a.b.a_2.f().a("/activity/login/LoginActivity").navigation();
        ActivityStack.removeActivity(activity);
        activity.finish();
    }
}
