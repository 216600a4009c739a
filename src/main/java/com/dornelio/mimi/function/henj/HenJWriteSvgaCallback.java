/*
 * Receives the parsed SVGA animation. On success it hides svgaLine, shows svgaIv, wraps the entity
 * in a drawable and plays it; a parse error is ignored and the views stay as they were.
 */
package com.dornelio.mimi.function.henj;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class HenJWriteSvgaCallback implements SVGAParser.ParseCompletion {

    final HenJWriteActivity activity;

    HenJWriteSvgaCallback(HenJWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        LogUtils.d("onComplete");
        activity.svgaIv.setVisibility(View.VISIBLE);
        activity.svgaLine.setVisibility(View.GONE);
        SVGADrawable drawable = new SVGADrawable(videoItem);
        activity.svgaIv.setImageDrawable(drawable);
        // startAnimation plays the drawable set just above, so the drawable must be assigned
        // first.
        activity.svgaIv.startAnimation();
    }

    @Override
    public void onError() {

    }
}
