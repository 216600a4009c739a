package com.dornelio.mimi.imagebrowser;

/**
 * Each override only calls super, so this class behaves like its base class. The fragment is held
 * for its lifetime.
 */
class VideoCallback extends com.shuyu.gsyvideoplayer.c.b_2 {
    final ImageDetailFragment fragment;

    VideoCallback(ImageDetailFragment imageDetail) {
        this.fragment = imageDetail;
    }

    @Override
    public void c(String str, Object... objArr) {
        super.c(str, objArr);
    }

    @Override
    public void i(String str, Object... objArr) {
        super.i(str, objArr);
    }

    @Override
    public void t(String str, Object... objArr) {
        super.t(str, objArr);
    }

    @Override
    public void l(String str, Object... objArr) {
        super.l(str, objArr);
    }

    @Override
    public void f(String str, Object... objArr) {
        super.f(str, objArr);
    }
}
