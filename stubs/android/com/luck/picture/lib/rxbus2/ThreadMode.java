// Stand-in for PictureSelector's rxbus2 event bus (not served): the thread a handler runs on.
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    MAIN
}
