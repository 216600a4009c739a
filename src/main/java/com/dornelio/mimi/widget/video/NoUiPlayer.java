/*
 * A GSYVideoPlayer with no UI. getLayoutId returns 0, and every dialog, UI-state and click-toggle
 * hook is overridden to do nothing, so only the base player's playback machinery stays active.
 * startPlayLogic is also empty here, so calling it on this class starts nothing.
 */
package com.dornelio.mimi.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * 添加一个空白的播放器 播放去除UI的播放器
 */
public class NoUiPlayer extends GSYVideoPlayer {

    public NoUiPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NoUiPlayer(Context context) {
        super(context);
    }

    public NoUiPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns 0 instead of a layout resource id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    public NoUiPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty, together with the UI hooks below, so that state changes and gestures in the base
     * player produce no visible widgets or dialogs.
     */
    @Override
    protected void hideAllWidget() {

    }

    @Override
    public void startPlayLogic() {
    }

    @Override
    protected void showWifiDialog() {
    }

    @Override
    protected void showBrightnessDialog(float percent) {
    }

    @Override
    protected void dismissBrightnessDialog() {
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {

    }

    @Override
    protected void dismissProgressDialog() {

    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {

    }

    @Override
    protected void dismissVolumeDialog() {

    }

    @Override
    protected void changeUiToNormal() {

    }

    @Override
    protected void changeUiToPreparingShow() {

    }

    @Override
    protected void changeUiToPlayingShow() {

    }

    @Override
    protected void changeUiToPlayingBufferingShow() {

    }

    @Override
    protected void changeUiToPauseShow() {

    }

    @Override
    protected void changeUiToCompleteShow() {

    }

    @Override
    protected void changeUiToError() {

    }
    @Override
    protected void onClickUiToggle() {

    }
}
