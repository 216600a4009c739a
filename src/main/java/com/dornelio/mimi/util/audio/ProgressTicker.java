/*
 * Once-a-second recording ticker: it raises elapsedSeconds, reports it through recorderCallback if
 * set and reposts itself; when elapsedSeconds reaches maxSeconds the next run stops recording
 * instead.
 */
package com.dornelio.mimi.util.audio;

class ProgressTicker implements Runnable {
    final AudioRecordPlayer recorderCallbackOwner;

    ProgressTicker(AudioRecordPlayer recorderCallbackOwner) {
        this.recorderCallbackOwner = recorderCallbackOwner;
    }

    @Override
    public void run() {
        // Example: maxSeconds 30 reports 1 to 30, then the run at about 30 s calls stopRecording.
        if (this.recorderCallbackOwner.elapsedSeconds < this.recorderCallbackOwner.maxSeconds) {
            this.recorderCallbackOwner.elapsedSeconds += 1;
            if (this.recorderCallbackOwner.recorderCallback != null) {
                this.recorderCallbackOwner.recorderCallback.onProgress(this.recorderCallbackOwner.elapsedSeconds);
            }
            this.recorderCallbackOwner.handler.postDelayed(this, 1000L);
        } else {
            this.recorderCallbackOwner.stopRecording();
        }

    }
}
