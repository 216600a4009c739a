// Stand-in for GSYVideoPlayer (not served): OrientationUtils; the app only declares fields of this type.
package com.shuyu.gsyvideoplayer.utils;

/** No member is used by the app, so none is served; the stand-in player never rotates the screen. */
public class OrientationUtils {
}
