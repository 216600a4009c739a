package com.dornelio.mimi.ui.activity.write;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

/**
 * Once the SVGA item is loaded, it is shown in svgaImage and svgaLine is hidden. The no-argument
 * a() does nothing.
 */
class SvgaLoadCallback implements com.opensource.svgaplayer.p.b_2 {
    final WriteActivity activity;

    SvgaLoadCallback(WriteActivity activity) {
        this.activity = activity;
    }
    //直接显示一个
    @Override
    public void a(com.opensource.svgaplayer.D videoItem) {
        LogUtils.d("onComplete");
        activity.svgaImage.setVisibility(View.VISIBLE);
        activity.svgaLine.setVisibility(View.GONE);
        com.opensource.svgaplayer.f drawable = new com.opensource.svgaplayer.f(videoItem);
        activity.svgaImage.setImageDrawable(drawable);
        activity.svgaImage.b();
    }

    @Override
    public void a() {
    }
}
