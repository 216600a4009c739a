// Stand-in for PictureSelector's PhotoView (its era is not served): an ImageView showing the picture fitted (no zoom gestures).
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class p extends ImageView {

    public p(Context context) {
        this(context, null);
    }

    public p(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
