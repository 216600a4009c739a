/*
 * Builds a voice-clip row in code (a play/pause icon plus remaining-time text) and drives one
 * MediaPlayer that all instances share. The static playing field marks which row owns that player:
 * startPlay claims it, stop releases it, and each callback checks ownership first, so a row that
 * has lost the player ignores late events. A Handler ticker refreshes the countdown while the row
 * owns the player.
 */
package com.dornelio.mimi.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornelio.mimi.util.DateFormatUtils;

import java.io.IOException;

/**
 * 语音条：播放图标加时长。点一下播放 url 指向的语音，再点一下停止；播放中显示剩余秒数。
 * 全应用同一时间只播一条，开始新的一条会停掉正在播的那条。离开窗口（列表项滑出）时停止。
 */
public class CustomPlayLinearLayout extends LinearLayout {

    public interface PlayStateListener {
        void onPlay();

        void onPause();
    }

    /**
     * Created lazily on the first play and reused, with a reset between clips.
     */
    private static MediaPlayer player;
    /**
     * 正在播放的语音条，没有时为 null
     */
    private static CustomPlayLinearLayout playing;

    private final ImageView iconView;
    private final TextView timeView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private PlayStateListener listener;
    private String url;
    /**
     * 语音时长，秒
     */
    private int maxTime;
    private boolean prepared;

    public CustomPlayLinearLayout(Context context) {
        this(context, null);
    }

    public CustomPlayLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 20dp to pixels: at density 2.0 this is 40.5, truncated to 40.
        int size = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        iconView = new ImageView(context);
        iconView.setImageResource(android.R.drawable.ic_media_play);
        addView(iconView, new LayoutParams(size, size));
        timeView = new TextView(context);
        timeView.setPadding(size / 3, 0, 0, 0);
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (playing == this) {
                stop();
            } else {
                startPlay();
            }
        });
    }

    /**
     * 换成别的语音时，正在播的这条先停下
     */
    public void setUrl(String url) {
        if (playing == this && !TextUtils.equals(url, this.url)) {
            stop();
        }
        this.url = url;
    }

    public void setMaxTime(int seconds) {
        maxTime = seconds;
        // While the row is playing, tick owns the text, so only an idle row shows the new full
        // length.
        if (playing != this) {
            showTime(maxTime);
        }
    }

    public void setTimeViewListener(PlayStateListener listener) {
        this.listener = listener;
    }

    /**
     * 开始播放；这条已在播放时不重新开始
     */
    public void startPlay() {
        if (TextUtils.isEmpty(url) || playing == this) {
            return;
        }
        // Stopping the previous owner resets the shared player and restores that row's icon before
        // this row takes it over.
        if (playing != null) {
            playing.stop();
        }
        playing = this;
        // prepared stays false until onPrepared, so tick never reads the position of a player that
        // is still preparing.
        prepared = false;
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            player.reset();
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                // A prepare that finishes after another row took the player, or after stop, is
                // ignored.
                if (playing == this) {
                    prepared = true;
                    mp.start();
                }
            });
            player.setOnCompletionListener(mp -> stop());
            player.setOnErrorListener((mp, what, extra) -> {
                stop();
                return true;
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // setDataSource or prepareAsync failed: ownership is dropped, and the icon, ticker and
            // listener are left untouched, so the row stays idle.
            playing = null;
            player.reset();
            return;
        }
        iconView.setImageResource(android.R.drawable.ic_media_pause);
        handler.post(ticker);
        if (listener != null) {
            listener.onPlay();
        }
    }

    private void stop() {
        if (playing != this) {
            return;
        }
        playing = null;
        prepared = false;
        handler.removeCallbacks(ticker);
        // reset returns the shared player to idle so that the next startPlay can set a new data
        // source.
        player.reset();
        iconView.setImageResource(android.R.drawable.ic_media_play);
        showTime(maxTime);
        if (listener != null) {
            listener.onPause();
        }
    }

    private void tick() {
        if (playing != this) {
            return;
        }
        if (prepared) {
            // Remaining whole seconds: with maxTime 10 and a position of 3400 ms, 3400 / 1000 is 3
            // and 7 is shown; the value is clamped at 0, which showTime renders as empty text.
            showTime(Math.max(0, maxTime - player.getCurrentPosition() / 1000));
        }
        // Reposts itself every 500 ms until stop removes it or ownership moves to another row.
        handler.postDelayed(ticker, 500);
    }

    private void showTime(int seconds) {
        timeView.setText(seconds > 0 ? DateFormatUtils.formatDurationShort(seconds) : "");
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
