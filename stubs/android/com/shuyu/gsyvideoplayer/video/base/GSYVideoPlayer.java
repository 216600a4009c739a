// Stand-in for GSYVideoPlayer (not served): GSYVideoPlayer, the player logic (source, states, UI hooks, callbacks, fullscreen and small window); no decoding.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.c.b_2;
import com.shuyu.gsyvideoplayer.o;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.File;
import java.lang.reflect.Constructor;

/**
 * Plays nothing: there is no decoder. {@link #startPlayLogic()} goes preparing (1) and, at once,
 * playing (2); an empty URL goes to error (7). Pausing (5), resuming and resetting (0) only move
 * the state. Each state change calls its changeUiTo… hook and the callback ({@link b_2}).
 * A TextureView is put in the "surface_container" view; {@link #onSurfaceUpdated(Surface)} is
 * called when it receives a frame, which without a decoder does not happen.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements SeekBar.OnSeekBarChangeListener {
    private String mUrl;
    private String mTitle;
    private boolean mCacheWithPlay;
    private File mCachePath;
    private boolean mNeedShowWifiTip = true;
    private boolean mIsTouchWiget = true;
    private String mPlayTag = "";
    private int mPlayPosition = -1;
    private boolean mReleaseWhenLossAudio = true;
    private boolean mShowFullAnimation = true;
    private boolean mAutoFullWithSize;
    private b_2 mVideoAllCallBack;

    /** On a fullscreen or small-window copy: the player it was made from. */
    private GSYVideoPlayer mSourcePlayer;
    /** On the source: its fullscreen or small-window copy. */
    private GSYVideoPlayer mWindowCopy;
    /** On a fullscreen copy: window changes to undo when it closes. */
    private boolean mClearFullscreenFlag;
    private boolean mShowActionBarAgain;

    // Set from init (called by the base constructor), so no initializers.
    private TextureView mTextureView;
    private Surface mSurface;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSourcePlayer != null) {
                        closeWindowCopy();
                    }
                }
            });
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSourcePlayer != null) {
                        closeWindowCopy();
                    } else {
                        startWindowFullscreen(getContext(), true, true);
                    }
                }
            });
        }
        View.OnClickListener closeSmall = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSourcePlayer != null) {
                    closeWindowCopy();
                }
            }
        };
        if (mSmallClose != null) {
            mSmallClose.setOnClickListener(closeSmall);
        }
        if (mBackTiny != null) {
            mBackTiny.setOnClickListener(closeSmall);
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleLock();
                }
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mSurfaceContainer != null) {
            mTextureView = new TextureView(context);
            mTextureView.setSurfaceTextureListener(new SurfaceListener());
            mSurfaceContainer.addView(mTextureView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mSurfaceContainer.setOnTouchListener(new GestureListener(context));
        }
    }

    // ---- source and settings ----

    /**
     * Stores the source and puts the player in the normal state (a started player is reset first).
     * Setting the URL a started player already has keeps it playing. Always returns true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        boolean sameStarted = url != null && url.equals(mUrl) && isStarted(mCurrentState);
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        if (sameStarted) {
            return true;
        }
        onVideoReset();
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mCachePath = cachePath;
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText("00:00");
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText("00:00");
        }
        setProgress(0);
        setStateAndUi(STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(b_2 callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Drags on the surface adjust seek position / volume / brightness when true (taps always toggle the controls). */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** The start button asks before playing a network URL off Wi-Fi when true (default). */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    /** Stored only (list bookkeeping of the caller). */
    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    /** Stored only (list bookkeeping of the caller). */
    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /** Stored only: the stand-in takes no audio focus. */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    /** Fullscreen fades in when true. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Stored only: the stand-in never rotates the screen. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    // ---- playback ----

    @Override
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfLog("GSYVideoPlayer: no source to play");
            o.unbind(this);
            setStateAndUi(STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.f(mUrl, mTitle, this);
            }
            return;
        }
        o.bind(this);
        setStateAndUi(STATE_PREPARING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.c(mUrl, mTitle, this);
        }
        // No decoder: the source counts as prepared at once.
        startAfterPrepared();
    }

    /** The source is prepared: playing starts. */
    public void startAfterPrepared() {
        setStateAndUi(STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.i(mUrl, mTitle, this);
        }
    }

    /** Pauses a preparing, playing or buffering player. */
    public void onVideoPause() {
        if (mCurrentState == STATE_PREPARING || mCurrentState == STATE_PLAYING || mCurrentState == STATE_BUFFERING) {
            setStateAndUi(STATE_PAUSE);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.t(mUrl, mTitle, this);
            }
        }
    }

    /**
     * Stand-in, used by {@link o}: stops the player, back to the normal state (0); a fullscreen or
     * small-window copy closes and hands the normal state to its source.
     */
    public void onVideoReset() {
        if (mWindowCopy != null) {
            mWindowCopy.onVideoReset();
        }
        int old = mCurrentState;
        o.unbind(this);
        if (old != STATE_UNSET && old != STATE_NORMAL) {
            setStateAndUi(STATE_NORMAL);
            setProgress(0);
            if (isStarted(old) && mVideoAllCallBack != null) {
                mVideoAllCallBack.l(mUrl, mTitle, this);
            }
        }
        if (mSourcePlayer != null) {
            closeWindowCopy();
        }
    }

    private void resume() {
        o.bind(this);
        setStateAndUi(STATE_PLAYING);
    }

    private void clickStartIcon() {
        switch (mCurrentState) {
            case STATE_PLAYING:
            case STATE_BUFFERING:
                onVideoPause();
                break;
            case STATE_PAUSE:
                resume();
                break;
            case STATE_PREPARING:
                break;
            default:
                if (mNeedShowWifiTip && isNetworkUrl(mUrl) && !CommonUtil.isWifiConnected(getContext())) {
                    showWifiDialog();
                } else {
                    startPlayLogic();
                }
                break;
        }
    }

    /** Sets the state and calls the matching changeUiTo… hook. */
    private void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case STATE_NORMAL:
                changeUiToNormal();
                break;
            case STATE_PREPARING:
                changeUiToPreparingShow();
                break;
            case STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case STATE_BUFFERING:
                changeUiToPlayingBufferingShow();
                break;
            case STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case STATE_COMPLETE:
                changeUiToCompleteShow();
                break;
            case STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    private static boolean isStarted(int state) {
        return state == STATE_PREPARING || state == STATE_PLAYING || state == STATE_BUFFERING || state == STATE_PAUSE;
    }

    private static boolean isNetworkUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")
                || scheme.equalsIgnoreCase("rtmp") || scheme.equalsIgnoreCase("rtsp"));
    }

    private void setProgress(int percent) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(percent * mProgressBar.getMax() / 100);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(percent * mBottomProgressBar.getMax() / 100);
        }
    }

    // ---- UI hooks: visibility of the standard views per state ----

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingView, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingView, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingView, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingView, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingView, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingView, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
    }

    protected void changeUiToError() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingView, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
    }

    /** Hides the controls (bars, start button, loading view, lock button, bottom progress line). */
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingView, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    /**
     * A tap on the surface: in locked fullscreen only the lock button shows; otherwise shown
     * controls are hidden (with the bottom progress line while playing), hidden ones are shown
     * again for the current state.
     */
    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        boolean controlsShown = mBottomContainer != null ? mBottomContainer.getVisibility() == VISIBLE
                : mStartButton != null && mStartButton.getVisibility() == VISIBLE;
        if (controlsShown) {
            hideAllWidget();
            if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_BUFFERING) {
                setViewShowState(mBottomProgressBar, VISIBLE);
            }
            if (mCurrentState == STATE_BUFFERING || mCurrentState == STATE_PREPARING) {
                setViewShowState(mLoadingView, VISIBLE);
            }
        } else {
            setStateAndUi(mCurrentState == STATE_UNSET ? STATE_NORMAL : mCurrentState);
        }
    }

    private void toggleLock() {
        mLockCurScreen = !mLockCurScreen;
        if (mLockScreen != null) {
            mLockScreen.setSelected(mLockCurScreen);
        }
        if (mLockCurScreen) {
            hideAllWidget();
            setViewShowState(mLockScreen, VISIBLE);
        } else {
            setStateAndUi(mCurrentState == STATE_UNSET ? STATE_NORMAL : mCurrentState);
        }
    }

    private int lockVisibility() {
        return mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE;
    }

    // ---- dialogs (UI of the subclass) ----

    /** The start button was pressed for a network URL off Wi-Fi; confirming should call startPlayLogic(). */
    protected abstract void showWifiDialog();

    /** Brightness drag; {@code percent} is the window brightness 0..1. */
    protected abstract void showBrightnessDialog(float percent);

    protected abstract void dismissBrightnessDialog();

    /** Seek drag; the stand-in knows no duration, so the times are "00:00" and 0. */
    protected abstract void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration);

    protected abstract void dismissProgressDialog();

    /** Volume drag; {@code volumePercent} is the music stream volume 0..100. */
    protected abstract void showVolumeDialog(float deltaY, int volumePercent);

    protected abstract void dismissVolumeDialog();

    // ---- seek bar and surface ----

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /** Seeking only moves the bars: there is no stream position. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mBottomProgressBar != null && seekBar.getMax() > 0) {
            mBottomProgressBar.setProgress(seekBar.getProgress() * mBottomProgressBar.getMax() / seekBar.getMax());
        }
    }

    /** A frame reached the surface: the cover is hidden. */
    public void onSurfaceUpdated(Surface surface) {
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    private final class SurfaceListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            mSurface = new Surface(surfaceTexture);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            onSurfaceUpdated(mSurface);
        }
    }

    /** Taps toggle the controls; with touch enabled, drags seek (horizontal), set brightness (left half) or volume (right half). */
    private final class GestureListener implements View.OnTouchListener {
        private static final int NONE = 0;
        private static final int SEEK = 1;
        private static final int VOLUME = 2;
        private static final int BRIGHTNESS = 3;

        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean moved;
        private int mode;
        private int startPercent;
        private int startVolume;
        private float startBrightness;
        private int seekPercent;

        GestureListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    moved = false;
                    mode = NONE;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    onMove(v, event.getX() - downX, event.getY() - downY);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    endGesture();
                    if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        onClickUiToggle();
                    }
                    return true;
                default:
                    return true;
            }
        }

        private void onMove(View v, float dx, float dy) {
            if (mode == NONE) {
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    return;
                }
                moved = true;
                if (!mIsTouchWiget || (mIfCurrentIsFullscreen && mLockCurScreen)) {
                    return;
                }
                if (Math.abs(dx) >= Math.abs(dy)) {
                    mode = SEEK;
                    startPercent = mProgressBar != null && mProgressBar.getMax() > 0
                            ? mProgressBar.getProgress() * 100 / mProgressBar.getMax() : 0;
                } else if (downX < v.getWidth() / 2f) {
                    mode = BRIGHTNESS;
                    startBrightness = currentBrightness();
                } else {
                    mode = VOLUME;
                    AudioManager am = audioManager();
                    startVolume = am == null ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                ViewParent parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
            int width = Math.max(1, v.getWidth());
            int height = Math.max(1, v.getHeight());
            if (mode == SEEK) {
                seekPercent = Math.max(0, Math.min(100, startPercent + (int) (dx * 100 / width)));
                showProgressDialog(dx, "00:00", 0, "00:00", 0);
            } else if (mode == VOLUME) {
                AudioManager am = audioManager();
                int max = am == null ? 0 : am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = Math.max(0, Math.min(max, startVolume + Math.round(-dy / height * max)));
                if (am != null) {
                    try {
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    } catch (SecurityException ignored) {
                        // e.g. Do Not Disturb: the volume stays
                    }
                }
                showVolumeDialog(-dy, max > 0 ? volume * 100 / max : 0);
            } else if (mode == BRIGHTNESS) {
                float brightness = Math.max(0.01f, Math.min(1f, startBrightness - dy / height));
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.screenBrightness = brightness;
                    activity.getWindow().setAttributes(lp);
                }
                showBrightnessDialog(brightness);
            }
        }

        private void endGesture() {
            if (mode == SEEK) {
                dismissProgressDialog();
                setProgress(seekPercent);
            } else if (mode == VOLUME) {
                dismissVolumeDialog();
            } else if (mode == BRIGHTNESS) {
                dismissBrightnessDialog();
            }
            mode = NONE;
        }

        private float currentBrightness() {
            Activity activity = findActivity(getContext());
            float value = activity == null ? -1f : activity.getWindow().getAttributes().screenBrightness;
            return value < 0 ? 0.5f : value;
        }

        private AudioManager audioManager() {
            return (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    // ---- fullscreen and small window ----

    /**
     * Opens a copy of this player (same class, made with its (Context, Boolean) constructor, fullFlag
     * true) over the activity's content; it takes over the source and state. Its back and
     * fullscreen buttons close it and hand the state back. {@code statusBar} hides the status bar,
     * {@code actionBar} the framework action bar, while it is open. Without an activity the copy
     * is returned unattached; when no copy can be made, this player is returned.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mSourcePlayer != null || mIfCurrentIsFullscreen) {
            return this;
        }
        if (mWindowCopy != null) {
            return mWindowCopy;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            activity = findActivity(getContext());
        }
        GSYVideoPlayer copy = newCopy(activity != null ? activity : context, true);
        if (copy == null) {
            return this;
        }
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            copySettingsTo(copy);
            return copy;
        }
        copy.setBackgroundColor(Color.BLACK);
        content.addView(copy, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            copy.mClearFullscreenFlag = true;
        }
        ActionBar bar = actionBar ? activity.getActionBar() : null;
        if (bar != null && bar.isShowing()) {
            bar.hide();
            copy.mShowActionBarAgain = true;
        }
        if (mShowFullAnimation) {
            copy.setAlpha(0f);
            copy.animate().alpha(1f).setDuration(300).start();
        }
        handOverTo(copy);
        return copy;
    }

    /**
     * Opens a copy of this player (fullFlag false) of {@code size} pixels at the bottom end of the
     * activity's content; it takes over the source and state, with its bars hidden and its
     * "small_close"/"back_tiny" views shown to close it. The bar flags are not used. Without an
     * activity the copy is returned unattached; when no copy can be made, this player is returned.
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        if (mSourcePlayer != null) {
            return this;
        }
        if (mWindowCopy != null) {
            return mWindowCopy;
        }
        Activity activity = findActivity(getContext());
        GSYVideoPlayer copy = newCopy(activity != null ? activity : getContext(), false);
        if (copy == null) {
            return this;
        }
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            copySettingsTo(copy);
            return copy;
        }
        int width = size != null ? size.x : getResources().getDisplayMetrics().widthPixels / 2;
        int height = size != null ? size.y : width * 9 / 16;
        copy.setBackgroundColor(Color.BLACK);
        content.addView(copy, new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.END));
        handOverTo(copy);
        copy.setViewShowState(copy.mTopContainer, INVISIBLE);
        copy.setViewShowState(copy.mBottomContainer, INVISIBLE);
        copy.setViewShowState(copy.mSmallClose, VISIBLE);
        copy.setViewShowState(copy.mBackTiny, VISIBLE);
        return copy;
    }

    private void handOverTo(GSYVideoPlayer copy) {
        copySettingsTo(copy);
        copy.mSourcePlayer = this;
        mWindowCopy = copy;
        int state = mCurrentState == STATE_UNSET ? STATE_NORMAL : mCurrentState;
        o.unbind(this);
        copy.setStateAndUi(state);
        if (isStarted(state)) {
            o.bind(copy);
        }
    }

    /** On a copy: removes it from the window and gives its state back to the source. */
    private void closeWindowCopy() {
        GSYVideoPlayer source = mSourcePlayer;
        mSourcePlayer = null;
        o.unbind(this);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            if (mClearFullscreenFlag) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            ActionBar bar = activity.getActionBar();
            if (mShowActionBarAgain && bar != null) {
                bar.show();
            }
        }
        mClearFullscreenFlag = false;
        mShowActionBarAgain = false;
        if (source != null) {
            if (source.mWindowCopy == this) {
                source.mWindowCopy = null;
            }
            source.setStateAndUi(mCurrentState);
            if (isStarted(mCurrentState)) {
                o.bind(source);
            }
        }
    }

    private void copySettingsTo(GSYVideoPlayer copy) {
        copy.mUrl = mUrl;
        copy.mTitle = mTitle;
        copy.mCacheWithPlay = mCacheWithPlay;
        copy.mCachePath = mCachePath;
        copy.mNeedShowWifiTip = mNeedShowWifiTip;
        copy.mIsTouchWiget = mIsTouchWiget;
        copy.mPlayTag = mPlayTag;
        copy.mPlayPosition = mPlayPosition;
        copy.mReleaseWhenLossAudio = mReleaseWhenLossAudio;
        copy.mShowFullAnimation = mShowFullAnimation;
        copy.mAutoFullWithSize = mAutoFullWithSize;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mNeedLockFull = mNeedLockFull;
        if (copy.mTitleTextView != null) {
            copy.mTitleTextView.setText(mTitle);
        }
        if (mProgressBar != null && mProgressBar.getMax() > 0) {
            copy.setProgress(mProgressBar.getProgress() * 100 / mProgressBar.getMax());
        }
    }

    /** A new player of this player's class: (Context, Boolean) constructor, else (Context); null when neither works. */
    private GSYVideoPlayer newCopy(Context context, boolean fullscreen) {
        try {
            Constructor<? extends GSYVideoPlayer> ctor = getClass().getDeclaredConstructor(Context.class, Boolean.class);
            ctor.setAccessible(true);
            return ctor.newInstance(context, fullscreen);
        } catch (Exception ignored) {
            // try the one-argument constructor
        }
        try {
            Constructor<? extends GSYVideoPlayer> ctor = getClass().getDeclaredConstructor(Context.class);
            ctor.setAccessible(true);
            GSYVideoPlayer copy = ctor.newInstance(context);
            copy.mIfCurrentIsFullscreen = fullscreen;
            return copy;
        } catch (Exception e) {
            Debuger.printfLog("GSYVideoPlayer: cannot copy " + getClass().getName() + ": " + e);
            return null;
        }
    }

    static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
