package com.dornelio.mimi.host;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.base.MyApplication;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.luck.picture.lib.rxbus2.RxBus;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The host's part: Robolectric gives each test a new Application in the same JVM, where a device
 * would start a new process. The singletons a process would lose start afresh before the app's
 * own onCreate runs.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // nothing to forget yet
        }
        forget(UserRepository.class, "instance");
        forget(com.dornelio.mimi.service.MusicPlayer.class, "instance");
        forget(com.dornelio.mimi.util.CacheStore.class, "instance");
        try {
            Field subscribers = RxBus.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            ((Map<?, ?>) subscribers.get(RxBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void forget(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
