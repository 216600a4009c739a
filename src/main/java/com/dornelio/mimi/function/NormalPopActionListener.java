/*
 * Runs the confirm action of NormalPop, chosen by its type. Type 1 stops the music, removes the
 * activity held by activityRef from ActivityStack and finishes the activity. Type 2 navigates to
 * the /activity/vip/VipActivity route through ARouter. Any other type only dismisses the pop.
 */
package com.dornelio.mimi.function;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.service.MusicPlayer;

class NormalPopActionListener implements View.OnClickListener {
    final WriteQZActivity.NormalPop pop;
    NormalPopActionListener(WriteQZActivity.NormalPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
        if (1 == pop.type) {
            MusicPlayer.getInstance().stop();
            ActivityStack.removeActivity((Activity) pop.activityRef.get());
            pop.activity.finish();
        } else if (2 == pop.type) {
            ARouter.getInstance().build("/activity/vip/VipActivity").navigation();
        }
    }
}
