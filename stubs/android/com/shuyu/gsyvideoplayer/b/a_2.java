// Stand-in for GSYVideoPlayer (not served): CacheFactory under the app's name; records the cache manager class.
package com.shuyu.gsyvideoplayer.b;

public class a_2 {
    public static Class<?> cacheManager;

    private a_2() {
    }

    /** setCacheManager */
    public static void a(Class<?> managerClass) {
        cacheManager = managerClass;
    }
}
