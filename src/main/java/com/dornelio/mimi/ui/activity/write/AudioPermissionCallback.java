/*
 * Runs once audio permission is granted and toggles the voice attachment of WriteActivity, with
 * hasVoice as the switch. Without a voice, it creates a new audio path, shows the record panel and
 * turns the button into "delete voice". With a voice, it hides the panel, deletes the recorded
 * file, resets the seconds counter and state, and stops and unposts both the play and record
 * timers from the activity handler.
 */
package com.dornelio.mimi.ui.activity.write;

import android.view.View;

import com.dornelio.mimi.R;
import com.dornelio.mimi.util.PermissionHelper;
import com.dornelio.mimi.util.audio.AudioFileHelper;

import java.io.File;

class AudioPermissionCallback implements PermissionHelper.PermissionCallback {
    final WriteActivity activity;

    AudioPermissionCallback(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        if (!this.activity.hasVoice) {
            this.activity.audioPath = AudioFileHelper.createAudioPath();
            this.activity.recordLayout.setVisibility(View.VISIBLE);
            this.activity.addAudioImage.setImageResource(R.mipmap.delete_audio);
            this.activity.addAudioText.setText("删除语音");
            this.activity.hasVoice = true;
            return;
        }
        this.activity.recordLayout.setVisibility(View.GONE);
        this.activity.addAudioImage.setImageResource(R.mipmap.add_audio);
        this.activity.addAudioText.setText("添加语音");
        File file = new File(this.activity.audioPath);
        if (file.exists()) {
            file.delete();
        }
        this.activity.recordSeconds = 0;
        this.activity.recordText.setText("0s");
        this.activity.showSuccessPop("删除成功");
        this.activity.hasVoice = false;
        // -1 is the state in which RecordClickListener starts a new recording on the next tap.
        this.activity.recordState = -1;
        if (this.activity.playTimer != null) {
            this.activity.playTimer.stop();
            if (this.activity.handler != null) {
                this.activity.handler.removeCallbacks(this.activity.playTimer);
            }
        }
        if (this.activity.recordTimer != null) {
            this.activity.recordTimer.stop();
            if (this.activity.handler != null) {
                this.activity.handler.removeCallbacks(this.activity.recordTimer);
            }
        }
    }

    /**
     * Denial leaves the view and all state unchanged.
     */
    @Override
    public void onDenied() {
    }
}
