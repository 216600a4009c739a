/*
 * One shared MediaPlayer behind a lazily made singleton plays music from a file, a URL, or a list
 * row through a caching proxy. init must run first: until then every play, toggle and stop call
 * returns at once. Each start resets the player and prepares it asynchronously, and the prepared
 * listener sets the prepared flag and begins playback. Every change of play state is posted on
 * RxBus as a MusicEvent carrying the current row, -1 for music that is not in the list, so screens
 * can mark the playing row.
 */
package com.dornelio.mimi.service;

import android.content.Context;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.bean.event.MusicEvent;
import com.luck.picture.lib.rxbus2.RxBus;

import java.io.File;
import java.io.IOException;

/**
 * 全局唯一的音乐播放器：播放信件的背景音乐、录音，列表中正在播放的行号随MusicEvent通知界面
 */
public class MusicPlayer {

    /**
     * volatile so that a thread reading it outside the lock sees a fully built instance.
     */
    private static volatile MusicPlayer instance;

    private Context context;
    private MediaPlayer mediaPlayer;
    /**
     * 正在播放的列表行，-1表示不是列表中的音乐
     */
    private int position = -1;
    private boolean prepared;

    private MusicPlayer() {
    }

    public static MusicPlayer getInstance() {
        // Double-checked: the lock is taken only while no instance exists yet, and the second
        // check stops two threads that both passed the first from each creating one.
        if (instance == null) {
            synchronized (MusicPlayer.class) {
                if (instance == null) {
                    instance = new MusicPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * 可重复调用，只在第一次创建播放器
     */
    public void init(Context context) {
        if (mediaPlayer != null) {
            return;
        }
        // The application context is kept so that the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        mediaPlayer = new MediaPlayer();
        // prepareAsync ends here, and only here does prepared become true; before that, pause and
        // start calls on the player are not allowed.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            postState(true);
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call an
        // on-completion listener; stop resets the player and tells the list it stopped.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        // prepared is checked first because isPlaying on a player that is still preparing or was
        // just reset gives nothing useful.
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public int getPosition() {
        return position;
    }

    /**
     * 播放本地文件或网络地址
     */
    public void play(String url, boolean loop) {
        // -1 marks music outside the list, so the started and stopped events do not highlight any
        // row.
        position = -1;
        start(url, loop);
    }

    public void playUrl(String url, boolean loop) {
        play(url, loop);
    }

    /**
     * 播放写信页音乐弹窗的第position首，经缓存代理边下边播；弹窗的行不是列表的行，不随MusicEvent通知列表
     */
    public void play(int position, String url, File cacheDir) {
        // The popup row is not passed on: -1 keeps the list from treating it as one of its own
        // rows.
        playCachedUrl(-1, url, cacheDir);
    }

    /**
     * 播放列表第position行的音乐，经缓存代理边下边播
     */
    public void playCachedUrl(int position, String url, File cacheDir) {
        int old = this.position;
        // Tells the row that was playing that it stopped before the new row takes over; replaying
        // the same row sends no stop event.
        if (old != -1 && old != position) {
            postState(false);
        }
        this.position = position;
        // List music always loops, and the address handed to the player is the one the proxy
        // returns for url.
        start(com.shuyu.gsyvideoplayer.b.c_2.a(context, cacheDir).a(url), true);
    }

    /**
     * 暂停或继续当前的音乐
     */
    public void togglePlay(File cacheDir) {
        // Does nothing while preparing or before init, so a tap during loading cannot start a
        // player that is not prepared.
        if (mediaPlayer == null || !prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            postState(false);
        } else {
            mediaPlayer.start();
            postState(true);
        }
    }

    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        // prepared stands for "had started", since playback begins as soon as preparing ends; a
        // stop during preparing therefore sends no event.
        boolean wasPlaying = prepared;
        mediaPlayer.reset();
        prepared = false;
        if (wasPlaying) {
            postState(false);
        }
        // Cleared after postState so that the stopped event still names the row that was playing.
        position = -1;
    }

    private void start(String url, boolean loop) {
        if (mediaPlayer == null) {
            return;
        }
        // setDataSource is allowed only on a player in its idle state, so any earlier source is
        // cleared first.
        mediaPlayer.reset();
        prepared = false;
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setLooping(loop);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            // Resets again so that a failed source does not leave the player in an error state
            // before the next start.
            mediaPlayer.reset();
            ToastUtils.showShort("当前歌曲无法播放");
        }
    }

    private void postState(boolean play) {
        MusicEvent event = new MusicEvent();
        // Uses the field at the moment of the call, so callers set or clear position before or
        // after posting depending on which row the event should name.
        event.setPosition(position);
        event.setPaly(play);
        RxBus.getDefault().post(event);
    }
}
