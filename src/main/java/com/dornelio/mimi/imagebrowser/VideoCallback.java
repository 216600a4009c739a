/*
 * Video player callback bound to a detail fragment; every override here only forwards its url and
 * extra arguments to the superclass, so behaviour is that of the base class.
 */
package com.dornelio.mimi.imagebrowser;

class VideoCallback extends com.shuyu.gsyvideoplayer.c.b_2 {
    /**
     * Reference to the fragment that attached this callback.
     */
    final ImageDetailFragment fragment;

    VideoCallback(ImageDetailFragment imageDetail) {
        this.fragment = imageDetail;
    }

    @Override
    public void c(String url, Object... objects) {
        super.c(url, objects);
    }

    @Override
    public void i(String url, Object... objects) {
        super.i(url, objects);
    }

    @Override
    public void t(String url, Object... objects) {
        super.t(url, objects);
    }

    @Override
    public void l(String url, Object... objects) {
        super.l(url, objects);
    }

    @Override
    public void f(String url, Object... objects) {
        super.f(url, objects);
    }
}
