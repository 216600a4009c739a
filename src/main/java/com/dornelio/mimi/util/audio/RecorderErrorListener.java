/*
 * Forwards MediaRecorder errors with their what and extra codes to the owner's recorderCallback
 * when one is set; recorder state is not changed here.
 */
package com.dornelio.mimi.util.audio;

import android.media.MediaRecorder;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    final AudioRecordPlayer owner;

    RecorderErrorListener(AudioRecordPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onError(MediaRecorder mp, int what, int extra) {
        if (this.owner.recorderCallback != null) {
            this.owner.recorderCallback.onRecordError(mp, what, extra);
        }
    }
}
