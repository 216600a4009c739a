/*
 * Confirm button of WriteActivity.NormalPop, which acts only when the pop's style is 1; other
 * styles do nothing here, not even dismiss.
 */
package com.dornelio.mimi.ui.activity.write;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.service.MusicPlayer;

class NormalPopConfirmListener implements View.OnClickListener {
    final WriteActivity.NormalPop pop;

    NormalPopConfirmListener(WriteActivity.NormalPop normalPop) {
        this.pop = normalPop;
    }

    @Override
    public void onClick(View v) {
        if (1 == this.pop.style) {
            // With a letterId, the letter is deleted through the presenter and the screen stays
            // open. Without one, eventType becomes 0, the shared music player stops, and the
            // activity leaves ActivityStack and finishes.
            if (!TextUtils.isEmpty(this.pop.activity.letterId)) {
                ((WriteConstract.Persenter) this.pop.activity.presenter).deleteItem(this.pop.activity.letterId);
                return;
            }
            this.pop.activity.eventType = 0;
            MusicPlayer.getInstance().stop();
            ActivityStack.removeActivity((Activity) this.pop.activityRef.get());
            this.pop.activity.finish();
        }
    }
}
