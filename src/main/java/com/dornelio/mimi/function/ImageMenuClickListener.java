/*
 * Click handler whose action depends on activity.recordState: 0 stops recording, 1 and 3 start
 * playback, 2 stops playback, -1 starts recording, and any other value does nothing. onSingleClick
 * is invoked by the NoDoubleClickListener base.
 */
package com.dornelio.mimi.function;

import android.view.View;

import com.dornelio.mimi.util.NoDoubleClickListener;

class ImageMenuClickListener extends NoDoubleClickListener {
    final WriteQZActivity activity;

    ImageMenuClickListener(WriteQZActivity writeQZActivity) {
        activity = writeQZActivity;
    }

    @Override
    protected void onSingleClick(View v) {
        int i = activity.recordState;
        if (i == 0)
            activity.stopRecording();
        else if (i == 1)
            activity.startPlayback();
        else if (i == 2)
            activity.stopPlayback();
        else if (i == 3)
            activity.startPlayback();
        else if (i == -1)
            activity.startRecording();
    }
}
