package com.dornelio.mimi.ui.activity.write;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

/**
 * Once the SVGA item is loaded, it is shown in svgaImage and svgaLine is hidden. onError()
 * does nothing.
 */
class SvgaLoadCallback implements com.opensource.svgaplayer.SVGAParser.ParseCompletion {
    final WriteActivity activity;

    SvgaLoadCallback(WriteActivity activity) {
        this.activity = activity;
    }
    //直接显示一个
    @Override
    public void onComplete(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
        LogUtils.d("onComplete");
        activity.svgaImage.setVisibility(View.VISIBLE);
        activity.svgaLine.setVisibility(View.GONE);
        com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
        activity.svgaImage.setImageDrawable(drawable);
        activity.svgaImage.startAnimation();
    }

    @Override
    public void onError() {
    }
}
