/*
 * Queues tasks on the main thread's looper through one shared Handler; execute returns at once,
 * even on the main thread, and the task runs on a later turn of the loop.
 */
package com.dornelio.mimi.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 界面准备工作的执行器：任务排到主线程，在当前绘制之后执行
 */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
