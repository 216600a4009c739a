/*
 * Callback of the popup shown after a successful write, where only onDismiss acts. Closing the
 * popup sets eventType 2, finishes the activity, removes it from ActivityStack and posts a
 * CommentEvent on RxBus.
 */
package com.dornelio.mimi.ui.activity.write;

import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.bean.event.CommentEvent;
import com.luck.picture.lib.rxbus2.RxBus;

class SuccessPopCallback implements com.lxj.xpopup.b.i {
    final WriteActivity.WriteSuccessTask task;

    SuccessPopCallback(WriteActivity.WriteSuccessTask WriteSuccessTask) {
        this.task = WriteSuccessTask;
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
    }

    @Override
    public void d() {
    }

    @Override
    public void onDismiss() {
        this.task.activity.eventType = 2;
        this.task.activity.finish();
        ActivityStack.removeActivity(this.task.activity);
        RxBus.getDefault().post(new CommentEvent());
    }
}
