/*
 * Toggles the letter's voice clip after the audio permission is granted. The first grant prepares
 * a new audio path and shows the recorder; the next deletes the clip and resets recording and
 * playback. Denial does nothing.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

import com.dornelio.mimi.R;
import com.dornelio.mimi.util.PermissionHelper;
import com.dornelio.mimi.util.audio.AudioFileHelper;

import java.io.File;

class HenJWriteAudioRecordCallback implements PermissionHelper.PermissionCallback {

    final HenJWriteActivity activity;

    HenJWriteAudioRecordCallback(HenJWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // addAudio picks the branch and is flipped at the end of each branch, so successive
        // granted requests alternate between add and delete.
        if (!activity.addAudio) {
            activity.audioName = AudioFileHelper.createAudioPath();
            activity.recordLayout.setVisibility(View.VISIBLE);
            activity.addAudioIv.setImageResource(R.mipmap.delete_audio);
            activity.addAudioTv.setText("删除语音");
            activity.addAudio = true;
        } else {
            activity.recordLayout.setVisibility(View.GONE);
            activity.addAudioIv.setImageResource(R.mipmap.add_audio);
            activity.addAudioTv.setText("添加语音");
            // The file may not exist if nothing was recorded, so it is deleted only when present.
            File file = new File(activity.audioName);
            if (file.exists()) file.delete();
            activity.audioLength = 0;
            activity.recordTv.setText("0s");
            activity.showSuccessPop("删除成功");
            activity.addAudio = false;
            // Resetting state to -1 makes the audio button start a new recording on its next tap.
            activity.state = -1;
            //停止播放和录音
            if (activity.playTimer != null) {
                // Each timer is cancelled and its pending posts are removed from the handler, so
                // none runs after the reset.
                activity.playTimer.cancel();
                if (activity.handler != null) activity.handler.removeCallbacks(activity.playTimer);
            }
            if (activity.recordTimer != null) {
                activity.recordTimer.cancel();
                if (activity.handler != null) activity.handler.removeCallbacks(activity.recordTimer);
            }
        }
    }

    @Override
    public void onDenied() {
    }
}
