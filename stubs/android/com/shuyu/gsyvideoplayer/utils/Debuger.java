// Stand-in for GSYVideoPlayer (not served): Debuger, only the log call the app makes.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    /** Writes the message to logcat at debug level. */
    public static void printfLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
