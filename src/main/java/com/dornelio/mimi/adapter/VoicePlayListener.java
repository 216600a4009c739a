/*
 * Play-state callback for a record's voice file. onPlay and onPause set its play flag to true or
 * false on the bean held by the VoiceAttachListener this listener was built with.
 */
package com.dornelio.mimi.adapter;

import com.dornelio.mimi.widget.CustomPlayLinearLayout;

class VoicePlayListener implements CustomPlayLinearLayout.PlayStateListener {
    final VoiceAttachListener adapter;

    VoicePlayListener(VoiceAttachListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPause() {
        adapter.bean.getVoiceFile().setPlay(false);
    }

    @Override
    public void onPlay() {
        adapter.bean.getVoiceFile().setPlay(true);
    }
}
