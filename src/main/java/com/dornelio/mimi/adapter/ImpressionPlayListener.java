/*
 * Play-state callback for an impression letter's voice file. onPlay and onPause set its play flag
 * to true or false on the bean held by the HenJAttachListener that created this listener.
 */
package com.dornelio.mimi.adapter;

import com.dornelio.mimi.widget.CustomPlayLinearLayout;

class ImpressionPlayListener implements CustomPlayLinearLayout.PlayStateListener {
    final HenJAttachListener attachListener;

    ImpressionPlayListener(HenJAttachListener attachListener) {
        this.attachListener = attachListener;
    }

    @Override
    public void onPause() {
        attachListener.bean.getImpressionLetter().getVoiceFile().setPlay(false);
    }

    @Override
    public void onPlay() {
        attachListener.bean.getImpressionLetter().getVoiceFile().setPlay(true);
    }
}
