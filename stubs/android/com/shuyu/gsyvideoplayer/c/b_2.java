// Stand-in for GSYVideoPlayer (not served): GSYSampleCallBack under the app's name; the player's event callback.
package com.shuyu.gsyvideoplayer.c;

/**
 * Every method does nothing; the app overrides what it needs. Each gets the player's URL and the
 * objects {title, player}. The five obfuscated names are mapped by this stand-in as follows.
 */
public class b_2 {
    /** Start requested: the player enters the preparing state (1). */
    public void c(String url, Object... objects) {
    }

    /** Prepared: the player enters the playing state (2). */
    public void i(String url, Object... objects) {
    }

    /** Paused: the player enters the paused state (5). */
    public void t(String url, Object... objects) {
    }

    /** Released: a started player went back to the normal state (0). */
    public void l(String url, Object... objects) {
    }

    /** Play error: the player enters the error state (7), e.g. for an empty URL. */
    public void f(String url, Object... objects) {
    }
}
