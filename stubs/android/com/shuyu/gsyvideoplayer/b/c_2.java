// Stand-in for GSYVideoPlayer (not served): ProxyCacheManager under the app's name; no local proxy, URLs pass through.
package com.shuyu.gsyvideoplayer.b;

import android.content.Context;

import java.io.File;

public class c_2 {
    /** getProxy(context, cacheDir) */
    public static c_2 a(Context context, File cacheDir) {
        return new c_2();
    }

    /** getProxyUrl(url): without a caching proxy the original URL is played. */
    public String a(String url) {
        return url;
    }
}
