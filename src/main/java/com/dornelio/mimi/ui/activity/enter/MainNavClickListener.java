/*
 * Handler for the enter button built on NoDoubleClickListener. A click routes to the main screen,
 * then removes the entry activity from ActivityStack and finishes it, so it does not stay behind
 * the main screen.
 */
package com.dornelio.mimi.ui.activity.enter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.util.NoDoubleClickListener;

class MainNavClickListener extends NoDoubleClickListener{

    final EnterActivity activity;

    MainNavClickListener(EnterActivity activity1){
        activity = activity1;
    }

    @Override
    protected void onSingleClick(View view) {
        ARouter.getInstance().build("/activity/main/MainActivity").navigation();
        ActivityStack.removeActivity(activity);
        activity.finish();
    }
}
