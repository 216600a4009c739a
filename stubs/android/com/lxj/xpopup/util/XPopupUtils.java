// Stand-in for XPopup (not served): XPopupUtils, window size helpers.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    private XPopupUtils() {
    }

    /** Window height in px. */
    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Window width in px. */
    public static int d(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
