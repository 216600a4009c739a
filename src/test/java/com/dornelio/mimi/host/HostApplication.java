package com.dornelio.mimi.host;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.base.MyApplication;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.luck.picture.lib.rxbus2.RxBus;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part: Robolectric gives each test a new Application in the same JVM, where a device
 * would start a new process. The singletons a process would lose start afresh before the app's
 * own onCreate runs. The phone's media player plays what it can read: a WAV file or URL, for as
 * long as its header says.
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
        ShadowMediaPlayer.setMediaInfoProvider(HostApplication::mediaInfo);
        super.onCreate();
    }

    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try {
            Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            String uri = (String) path.get(source);
            try (InputStream in = uri.startsWith("http") ? new URL(uri).openStream() : new FileInputStream(uri)) {
                byte[] header = in.readNBytes(44);
                if (header.length < 44 || !"RIFF".equals(new String(header, 0, 4, StandardCharsets.US_ASCII))) {
                    return null;
                }
                ByteBuffer wav = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                return new ShadowMediaPlayer.MediaInfo((int) (1000L * wav.getInt(40) / wav.getInt(28)), 0);
            }
        } catch (IOException | ReflectiveOperationException e) {
            return null;
        }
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
