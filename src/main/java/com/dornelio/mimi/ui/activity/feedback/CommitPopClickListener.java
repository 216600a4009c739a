/*
 * Handles the confirm button of the feedback success popup. It closes the popup, drops the hosting
 * activity from ActivityStack and finishes it, which leaves the feedback screen.
 */
package com.dornelio.mimi.ui.activity.feedback;

import android.app.Activity;
import android.view.View;

import com.dornelio.mimi.base.ActivityStack;

class CommitPopClickListener implements View.OnClickListener {
    final FeedBackActivity.CommitPop popup;

    CommitPopClickListener(FeedBackActivity.CommitPop commitPop) {
        this.popup = commitPop;
    }

    //退出
    @Override
    public void onClick(View view) {
        popup.dismiss();
        // the popup was created with the hosting FeedBackActivity as its context
        Activity activity = (Activity) popup.getContext();
        ActivityStack.removeActivity(activity);
        activity.finish();
    }
}
