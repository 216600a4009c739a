/*
 * Implements the xpopup interface i: c() refreshes the activity's musicPop with the activity's
 * current musicList, a() returns false, and the other callbacks do nothing.
 */
package com.dornelio.mimi.function;

class PopupStateListener implements com.lxj.xpopup.b.i {
    final WriteQZActivity activity;

    PopupStateListener(WriteQZActivity writeQZActivity) {
        activity = writeQZActivity;
    }

    @Override
    public void c() {
        activity.musicPop.refreshMusicList(activity.musicList);
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void b() {

    }

    @Override
    public void d() {

    }

    @Override
    public void onDismiss() {

    }
}
