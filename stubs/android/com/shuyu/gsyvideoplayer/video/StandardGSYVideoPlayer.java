// Stand-in for GSYVideoPlayer (not served): StandardGSYVideoPlayer, the player with standard controls (default layout built in code) and its dialogs.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * {@link #getLayoutId()} is 0 here, so the controls are built in code and named by tag (see
 * {@link com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer}); a subclass that returns a
 * layout supplies its own. The wifi question is an AlertDialog; the brightness, seek and volume
 * dialogs are one text overlay in the middle of the player.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    // Created on first use (never from the constructor), so no initializer is overwritten.
    private TextView mDialogText;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * surface_container and thumb fill the player; layout_top (back, title) on top; start and
     * loading in the middle; layout_bottom (current, progress, total, fullscreen) and
     * bottom_progressbar at the bottom; lock_screen at the left, small_close and back_tiny at the
     * top corners (both hidden).
     */
    @Override
    protected void createDefaultViews(Context context) {
        setBackgroundColor(Color.BLACK);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int icon = dp(40);
        int pad = dp(8);

        FrameLayout surface = new FrameLayout(context);
        surface.setTag("surface_container");
        addView(surface, new LayoutParams(match, match));

        FrameLayout thumb = new FrameLayout(context);
        thumb.setTag("thumb");
        addView(thumb, new LayoutParams(match, match));

        LinearLayout top = new LinearLayout(context);
        top.setTag("layout_top");
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0x66000000);
        ImageView back = icon(context, "back", android.R.drawable.ic_media_previous);
        top.addView(back, new LinearLayout.LayoutParams(icon, icon));
        TextView title = text(context, "title");
        top.addView(title, new LinearLayout.LayoutParams(0, wrap, 1f));
        addView(top, new LayoutParams(match, wrap, Gravity.TOP));

        ImageView start = icon(context, "start", android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        ProgressBar loading = new ProgressBar(context);
        loading.setTag("loading");
        loading.setIndeterminate(true);
        loading.setVisibility(INVISIBLE);
        addView(loading, new LayoutParams(dp(48), dp(48), Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setTag("layout_bottom");
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        bottom.setVisibility(INVISIBLE);
        bottom.addView(text(context, "current"), new LinearLayout.LayoutParams(wrap, wrap));
        SeekBar progress = new SeekBar(context);
        progress.setTag("progress");
        progress.setMax(100);
        bottom.addView(progress, new LinearLayout.LayoutParams(0, wrap, 1f));
        bottom.addView(text(context, "total"), new LinearLayout.LayoutParams(wrap, wrap));
        ImageView fullscreen = icon(context, "fullscreen", android.R.drawable.ic_menu_crop);
        bottom.addView(fullscreen, new LinearLayout.LayoutParams(icon, icon));
        addView(bottom, new LayoutParams(match, wrap, Gravity.BOTTOM));

        ProgressBar bottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgress.setTag("bottom_progressbar");
        bottomProgress.setMax(100);
        bottomProgress.setVisibility(INVISIBLE);
        addView(bottomProgress, new LayoutParams(match, dp(2), Gravity.BOTTOM));

        ImageView lock = icon(context, "lock_screen", android.R.drawable.ic_lock_lock);
        lock.setVisibility(GONE);
        addView(lock, new LayoutParams(icon, icon, Gravity.START | Gravity.CENTER_VERTICAL));

        ImageView smallClose = icon(context, "small_close", android.R.drawable.ic_menu_close_clear_cancel);
        smallClose.setVisibility(GONE);
        addView(smallClose, new LayoutParams(icon, icon, Gravity.TOP | Gravity.END));

        ImageView backTiny = icon(context, "back_tiny", android.R.drawable.ic_media_previous);
        backTiny.setVisibility(GONE);
        addView(backTiny, new LayoutParams(icon, icon, Gravity.TOP | Gravity.START));

        top.setPadding(pad, 0, pad, 0);
        bottom.setPadding(pad, 0, pad, 0);
    }

    // The built-in start button shows play or pause; a layout's own start view is left alone.

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        updateStartImage();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        updateStartImage();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        updateStartImage();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        updateStartImage();
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        updateStartImage();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        updateStartImage();
    }

    private void updateStartImage() {
        if (getLayoutId() == 0 && mStartButton instanceof ImageView) {
            boolean playing = mCurrentState == 2 || mCurrentState == 3;
            ((ImageView) mStartButton).setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    // ---- dialogs ----

    /** Asks before playing off Wi-Fi (needs an activity; without one, plays). */
    @Override
    protected void showWifiDialog() {
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing()) {
            startPlayLogic();
            return;
        }
        // The message and buttons are fixed English and platform strings here, not the library's
        // own string resources; with no live activity to host the dialog, this stub starts
        // playback without asking.
        new AlertDialog.Builder(activity)
                .setMessage("You are not on Wi-Fi. Play anyway?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startPlayLogic();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        showDialogText("Brightness " + Math.round(percent * 100) + "%");
    }

    @Override
    protected void dismissBrightnessDialog() {
        hideDialogText();
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // Only the two time strings are shown here, while the library's seek dialog also draws a
        // progress bar and a forward or backward icon.
        showDialogText(seekTime + " / " + totalTime);
    }

    @Override
    protected void dismissProgressDialog() {
        hideDialogText();
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        // Only the number is shown here, while the library's volume dialog draws a progress bar
        // for the level.
        showDialogText("Volume " + volumePercent + "%");
    }

    @Override
    protected void dismissVolumeDialog() {
        hideDialogText();
    }

    private void showDialogText(String message) {
        if (mDialogText == null) {
            mDialogText = new TextView(getContext());
            mDialogText.setTextColor(Color.WHITE);
            mDialogText.setBackgroundColor(0xAA000000);
            mDialogText.setPadding(dp(12), dp(8), dp(12), dp(8));
            addView(mDialogText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mDialogText.setText(message);
        mDialogText.setVisibility(VISIBLE);
    }

    private void hideDialogText() {
        if (mDialogText != null) {
            mDialogText.setVisibility(GONE);
        }
    }

    // ---- helpers ----

    private ImageView icon(Context context, String name, int drawable) {
        ImageView view = new ImageView(context);
        view.setTag(name);
        view.setImageResource(drawable);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return view;
    }

    private TextView text(Context context, String name) {
        TextView view = new TextView(context);
        view.setTag(name);
        view.setTextColor(Color.WHITE);
        view.setSingleLine(true);
        view.setPadding(dp(4), 0, dp(4), 0);
        return view;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }
}
