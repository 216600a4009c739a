/*
 * One audio button runs a small state machine. Each tap reads the activity's state field and picks
 * a record or playback action from its current value.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

import com.dornelio.mimi.util.NoDoubleClickListener;

class HenJWriteAudioButtonListener extends NoDoubleClickListener {

    final HenJWriteActivity activity;

    HenJWriteAudioButtonListener(HenJWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSingleClick(View v) {
        // -1 starts recording and 0 stops it. 1 and 3 both start playback, 2 stops it, and any
        // other value does nothing.
        switch (activity.state) {
            case -1:
                activity.startRecording();
                break;
            case 0:
                activity.stopRecording();
                break;
            case 1:
                activity.startPlayback();
                break;
            case 2:
                activity.stopPlayback();
                break;
            case 3:
                activity.startPlayback();
                break;
            default:
                break;
        }
    }
}
