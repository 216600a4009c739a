/*
 * Drives the voice recorder from a single button by dispatching on WriteActivity.recordState; taps
 * arrive through NoDoubleClickListener's onSingleClick.
 */
package com.dornelio.mimi.ui.activity.write;

import android.view.View;

import com.dornelio.mimi.util.NoDoubleClickListener;

class RecordClickListener extends NoDoubleClickListener {
    final WriteActivity activity;

    RecordClickListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSingleClick(View view) {
        // -1 starts recording, 0 stops it, 1 and 3 start playback, 2 stops playback, and any other
        // value is ignored. AudioPermissionCallback resets the state to -1.
        int i =this.activity.recordState;
        if (i != -1) {
            switch (i) {
                case 0:
                    this.activity.stopRecording();
                    return;
                case 1:
                    this.activity.startPlayback();
                    return;
                case 2:
                    this.activity.stopPlayback();
                    return;
                case 3:
                    this.activity.startPlayback();
                    return;
                default:
                    return;
            }
        }
        this.activity.startRecording();
    }
}
