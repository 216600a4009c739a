/*
 * Parse callback for an SVGA animation. On completion it shows svgaView, removes svgaLine from the
 * layout with GONE, wraps the parsed entity in an SVGADrawable and starts playing it. onError
 * leaves the views as they are.
 */
package com.dornelio.mimi.function;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaCallback implements SVGAParser.ParseCompletion {
    final WriteQZActivity activity;

    SvgaCallback(WriteQZActivity writeQZActivity) {
        activity = writeQZActivity;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        LogUtils.d("onComplete");
        activity.svgaView.setVisibility(View.VISIBLE);
        activity.svgaLine.setVisibility(View.GONE);
        SVGADrawable drawable = new SVGADrawable(videoItem);
        activity.svgaView.setImageDrawable(drawable);
        activity.svgaView.startAnimation();
    }

}
