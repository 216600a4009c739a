// Stand-in for GSYVideoPlayer (not served): FileUtils, only the default cache path the app passes to setUp.
package com.shuyu.gsyvideoplayer.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    private FileUtils() {
    }

    /**
     * A directory path on shared storage for video caches, ending in a separator. Nothing is
     * created here, and the stand-in player writes no cache into it.
     */
    public static String getTestPath() {
        return new File(Environment.getExternalStorageDirectory(), "GSYVideo").getAbsolutePath() + File.separator;
    }
}
