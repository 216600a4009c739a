// Stand-in for GSYVideoPlayer (not served): GSYVideoManager under the app's name; tracks the started players.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps weak references to the players that are started (preparing, playing or paused). Only one
 * player is active at a time: making one active resets every other.
 */
public class o {
    private static final List<WeakReference<GSYVideoPlayer>> ACTIVE = new ArrayList<>();

    private o() {
    }

    /** releaseAllVideos: every started player goes back to the normal state (0). */
    public static void o() {
        for (GSYVideoPlayer player : snapshot()) {
            player.onVideoReset();
        }
    }

    /** onPause: every started player that is playing is paused (5). */
    public static void m() {
        for (GSYVideoPlayer player : snapshot()) {
            player.onVideoPause();
        }
    }

    /** Stand-in bookkeeping, called by the player: {@code player} becomes the active one and every other is reset. */
    public static void bind(GSYVideoPlayer player) {
        for (GSYVideoPlayer other : snapshot()) {
            if (other != player) {
                other.onVideoReset();
            }
        }
        synchronized (ACTIVE) {
            prune(player);
            ACTIVE.add(new WeakReference<>(player));
        }
    }

    /** Stand-in bookkeeping, called by the player when it is no longer started. */
    public static void unbind(GSYVideoPlayer player) {
        synchronized (ACTIVE) {
            prune(player);
        }
    }

    /** Drops cleared references and those to {@code player}. */
    private static void prune(GSYVideoPlayer player) {
        Iterator<WeakReference<GSYVideoPlayer>> it = ACTIVE.iterator();
        while (it.hasNext()) {
            GSYVideoPlayer p = it.next().get();
            if (p == null || p == player) {
                it.remove();
            }
        }
    }

    private static List<GSYVideoPlayer> snapshot() {
        List<GSYVideoPlayer> players = new ArrayList<>();
        synchronized (ACTIVE) {
            prune(null);
            for (WeakReference<GSYVideoPlayer> ref : ACTIVE) {
                GSYVideoPlayer p = ref.get();
                if (p != null) {
                    players.add(p);
                }
            }
        }
        return players;
    }
}
