/*
 * Popup callback for the music chooser. Its only action is in c(), which appends the activity's
 * musicList to chooseMusicPop; a() returns false and the rest are empty.
 */
package com.dornelio.mimi.ui.activity.write;

class MusicPopCallback implements com.lxj.xpopup.b.i {
    final WriteActivity activity;

    MusicPopCallback(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        this.activity.chooseMusicPop.appendMusic(this.activity.musicList);
    }

    @Override
    public void d() {
    }

    @Override
    public void onDismiss() {
    }
}
