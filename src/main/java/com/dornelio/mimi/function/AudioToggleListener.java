/*
 * Handles the voice attachment on WriteQZActivity once permission is granted, toggling on
 * hasVoice. With no voice, it makes a new record path and shows the recording controls. With a
 * voice, it hides those controls, deletes the recorded file, resets the seconds, text and state,
 * and stops both timers. A denial leaves everything unchanged.
 */
package com.dornelio.mimi.function;

import android.view.View;

import com.dornelio.mimi.R;
import com.dornelio.mimi.util.PermissionHelper;
import com.dornelio.mimi.util.audio.AudioFileHelper;

import java.io.File;

class AudioToggleListener implements PermissionHelper.PermissionCallback {
    final WriteQZActivity activity;
    AudioToggleListener(WriteQZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        if (!activity.hasVoice) {
            //有录制权限
            activity.recordPath = AudioFileHelper.generateRecordPath();
            activity.recordLayout.setVisibility(View.VISIBLE);
            activity.addAudioIv.setImageResource(R.mipmap.delete_audio);
            activity.addAudioTv.setText("删除语音");
            // hasVoice is flipped only after the UI has been switched, so each grant flips between
            // the two branches.
            activity.hasVoice = true;
        } else {
            //把音频删除
            activity.recordLayout.setVisibility(View.GONE);
            activity.addAudioIv.setImageResource(R.mipmap.add_audio);
            activity.addAudioTv.setText("添加语音");
            // The file is deleted only if it exists, so removing a voice that was never recorded
            // just resets the UI.
            File file = new File(activity.recordPath);
            if (file.exists()) {
                file.delete();
            }
            activity.recordSeconds = 0;
            activity.recordTv.setText("0s");
            activity.showSuccessPop("删除成功");
            activity.hasVoice = false;
            activity.recordState = -1;
            // Either timer or progressHandler may be null, hence the checks.
            // Handler.removeCallbacks drops any pending posts of that timer, so it is not run
            // again after deletion.
            if (activity.playTimer != null) {
                activity.playTimer.stop();
                if (activity.progressHandler != null) activity.progressHandler.removeCallbacks(activity.playTimer);
            }
            if (activity.recordTimer != null) {
                activity.recordTimer.stop();
                if (activity.progressHandler != null) activity.progressHandler.removeCallbacks(activity.recordTimer);
            }
        }
    }
    @Override
    public void onDenied() {

    }
}
