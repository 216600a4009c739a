/*
 * A StandardGSYVideoPlayer with a cover image. loadCover fetches the cover through Glide into
 * thumbImage and remembers its URL and placeholder so a fullscreen copy can reload them. While
 * preparing or playing, the bottom bar and start button are hidden automatically, unless
 * userTouched shows the user has tapped or seeked; entering the normal state clears that flag. The
 * thumb layout can be hidden only by onSurfaceUpdated, because setViewShowState ignores every
 * non-VISIBLE request for it.
 */
package com.dornelio.mimi.widget.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dornelio.mimi.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 自动布局播放时状态改变----带封面
 */

public class SampleCoverVideo extends StandardGSYVideoPlayer {


    /**
     * Found in init from R.layout.video_layout_cover. loadCover writes into it, so init must have
     * run first.
     */
    ImageView thumbImage;
    /**
     * Set by a UI-toggle tap or a seek-bar drag, and cleared in changeUiToNormal. While true, the
     * playing and buffering states stop hiding the controls.
     */
    protected boolean userTouched;
    String coverUrl;
    int coverSize;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * size is a drawable resource id, used as both placeholder and error image. frame(1000000L)
     * asks Glide for the video frame at that time in microseconds, for when url points to a video.
     * The application context ties the request to the app's lifecycle rather than the activity's.
     */
    public void loadCover(String url, int size) {
        this.coverUrl = url;
        this.coverSize = size;
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions().frame(1000000L).centerCrop().error(size).placeholder(size))
                .load(url)
                .into(thumbImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resets the touch flag so the next playback hides its controls again automatically.
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        userTouched = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Hides the controls only when the user hasn't interacted, so controls the user brought up
        // stay visible through buffering.
        if(!userTouched) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if(!userTouched) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        // Unlike the playing states, preparing hides the controls regardless of userTouched.
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);

        // The thumb layout is made visible only while mCurrentState is -1, 0 or 7.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == 0
                        || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onClickUiToggle() {
        // When the fullscreen lock applies, a tap only shows the lock button and returns early.
        // userTouched stays false, so the controls keep hiding automatically.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        userTouched = true;
        super.onClickUiToggle();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userTouched = true;
        super.onStartTrackingTouch(seekBar);
    }

    //TextureView显示时撤销封面的显示--正在播放时，让它显示视频帧
    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The thumb layout is hidden directly through setVisibility, because the override below
        // rejects hiding it through setViewShowState.
        if(mThumbImageViewLayout !=null && mThumbImageViewLayout.getVisibility() == VISIBLE){
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Every request except VISIBLE for the thumb layout is dropped before reaching the base class,
     * so base UI changes can't hide the cover. All other views pass through unchanged.
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        // 防止thumbImageView在播放过程中显示，导致遮盖TextureView
        if(view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    /**
     * 小窗口播放的时候，没有封面，需要关闭了再隐藏
     */
    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy hides its start button and drops the reference to it, so that
        // copy's code no longer reaches that button.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        //小窗 点击关闭，可以在外部重新加载封面  但是在这里 先去除按钮 具体的业务 放在上面去设置
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    /**
     * 准备完成开始播放后，隐藏底部栏和开始按钮，显示底部进度条
     */
    @Override
    public void startAfterPrepared() {
        // Runs after the base start. It hides the bottom bar and start button unconditionally and
        // shows the bottom progress bar in their place.
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen player is a separate instance, so its cover is reloaded with the URL and
        // size stored by the last loadCover call on this one.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;
        // 全屏加载封面
        sampleCoverVideo.loadCover(coverUrl, coverSize);

        return gsyBaseVideoPlayer;
    }

}
