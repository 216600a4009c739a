// Stand-in for GSYVideoPlayer (not served): GSYBaseVideoPlayer, the player frame that holds the layout, its standard views and the state.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A FrameLayout that inflates {@link #getLayoutId()} (or, when that is 0, whatever
 * {@link #createDefaultViews(Context)} builds) and picks its standard child views by name: a view
 * counts as "start" when its id's resource entry name is {@code start} (any package) or, for a
 * view without a resource id, its tag is the String {@code "start"}. Missing views stay null and are skipped.
 *
 * <p>States: -1 not set up, 0 normal, 1 preparing, 2 playing, 3 buffering, 5 paused,
 * 6 complete, 7 error.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    static final int STATE_UNSET = -1;
    static final int STATE_NORMAL = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_BUFFERING = 3;
    static final int STATE_PAUSE = 5;
    static final int STATE_COMPLETE = 6;
    static final int STATE_ERROR = 7;

    protected int mCurrentState = STATE_UNSET;
    protected boolean mIfCurrentIsFullscreen;
    /** Fullscreen controls are locked (taps only show the lock button). */
    protected boolean mLockCurScreen;
    /** The lock button is offered in fullscreen. */
    protected boolean mNeedLockFull;

    /** "thumb": cover container. */
    protected ViewGroup mThumbImageViewLayout;
    /** "layout_bottom": bottom control bar. */
    protected ViewGroup mBottomContainer;
    /** "start": play/pause button. */
    protected View mStartButton;
    /** "bottom_progressbar": thin progress line shown while the controls are hidden. */
    protected ProgressBar mBottomProgressBar;
    /** "lock_screen": fullscreen lock button. */
    protected View mLockScreen;

    /** "surface_container": where the render view goes; taps and drags on it are handled. */
    ViewGroup mSurfaceContainer;
    /** "layout_top": top bar (back, title). */
    ViewGroup mTopContainer;
    TextView mTitleTextView;
    ImageView mBackButton;
    ImageView mFullscreenButton;
    /** "progress": seek bar in the bottom bar. */
    SeekBar mProgressBar;
    TextView mCurrentTimeTextView;
    TextView mTotalTimeTextView;
    /** "loading": preparing/buffering indicator (any view). */
    View mLoadingView;
    /** "small_close" and "back_tiny": close the small window. */
    View mSmallClose;
    View mBackTiny;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** Layout resource of the player; 0 for none. Called from the constructor. */
    public abstract int getLayoutId();

    /** Starts playing the source given to setUp. */
    public abstract void startPlayLogic();

    /**
     * Called from the constructors (before subclass field initializers run): inflates the layout
     * and binds the standard views.
     */
    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        } else {
            createDefaultViews(context);
        }
        bindStandardViews();
    }

    /** Builds the child views when there is no layout; named by tag. Nothing here. */
    protected void createDefaultViews(Context context) {
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Sets a view's visibility; null views are skipped. */
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void bindStandardViews() {
        Map<String, View> named = new HashMap<>();
        collectNamed(this, named);
        mSurfaceContainer = as(named.get("surface_container"), ViewGroup.class);
        mThumbImageViewLayout = as(named.get("thumb"), ViewGroup.class);
        mStartButton = named.get("start");
        mTopContainer = as(named.get("layout_top"), ViewGroup.class);
        mTitleTextView = as(named.get("title"), TextView.class);
        mBackButton = as(named.get("back"), ImageView.class);
        mBottomContainer = as(named.get("layout_bottom"), ViewGroup.class);
        mCurrentTimeTextView = as(named.get("current"), TextView.class);
        mProgressBar = as(named.get("progress"), SeekBar.class);
        mTotalTimeTextView = as(named.get("total"), TextView.class);
        mFullscreenButton = as(named.get("fullscreen"), ImageView.class);
        mLoadingView = named.get("loading");
        mBottomProgressBar = as(named.get("bottom_progressbar"), ProgressBar.class);
        mLockScreen = named.get("lock_screen");
        mSmallClose = named.get("small_close");
        mBackTiny = named.get("back_tiny");
    }

    /** First view (depth first) for each name; does not look inside nested players. */
    private void collectNamed(View view, Map<String, View> out) {
        if (view != this) {
            String name = nameOf(view);
            if (name != null && !out.containsKey(name)) {
                out.put(name, view);
            }
            if (view instanceof GSYBaseVideoPlayer) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectNamed(group.getChildAt(i), out);
            }
        }
    }

    /** The id's resource entry name, else a String tag, else null. */
    private String nameOf(View view) {
        int id = view.getId();
        if (id != View.NO_ID) {
            try {
                return getResources().getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                // generated id: fall through to the tag
            }
        }
        Object tag = view.getTag();
        return tag instanceof String ? (String) tag : null;
    }

    private static <T> T as(View view, Class<T> type) {
        return type.isInstance(view) ? type.cast(view) : null;
    }
}
