/*
 * Sets up app-wide state and third-party services when Android creates the Application. In order,
 * it loads a shared font, stores the static instance, and sets up routing, push, preferences, the
 * music player, analytics, social sharing keys, crash reporting tagged with a channel, and the
 * launcher helper. Later steps depend on earlier ones: AppPrefs is initialized before
 * isFirstPrivacy is read, and instance is set before it is passed to Bugly and LauncherUtils.
 * getChannel reads the channel name from manifest meta-data and is public for other callers.
 */
package com.dornelio.mimi.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import android.text.TextUtils;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.util.LauncherUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    /**
     * Assigned in onCreate, so getInstance returns null before onCreate has run.
     */
    private static MyApplication instance;
    /**
     * Holds LeakCanary's watcher once initSdk has run, and stays null otherwise.
     */
    private static RefWatcher sdkInstance;
    /**
     * Loaded once in onCreate and kept in a static field, so views can share one Typeface instead
     * of reading the font file again.
     */
    public static Typeface kaitiFont;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 加载sdk,应该放在application中被调用
     */
    private void initSdk() {
        // LeakCanary runs its heap analysis in a separate process that also creates this
        // Application. Returning early there keeps LeakCanary from installing itself inside its
        // own analyzer.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        sdkInstance = LeakCanary.install(this);
    }

    private void initLibrary(){
        ARouter.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If the asset is missing, createFromAsset throws, and onCreate stops before any of the
        // later setup runs.
        kaitiFont = Typeface.createFromAsset(getAssets(), "fonts/kaiti.ttf");
        instance = this;
        Utils.init(this);
        initLibrary();

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        MultiDex.install(this);
        AppPrefs.init(this);
        MusicPlayer.getInstance().init(this);
        /**注册播放器**/
        com.shuyu.gsyvideoplayer.b.a_2.a(com.shuyu.gsyvideoplayer.b.c_2.class);

        // preInit runs on every start, but the full init below runs only when
        // AppPrefs.isFirstPrivacy() returns true.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "umeng");
        if (AppPrefs.isFirstPrivacy()){
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng",
                    UMConfigure.DEVICE_TYPE_PHONE, "");
        }

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(false);

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.dornelio.mimi.fileprovider");

        BuglyStrategy strategy = new BuglyStrategy();
        // Bugly receives the same value that getChannel returns, which is "Unknown" when no
        // channel is found.
        strategy.setAppChannel(getChannel(this));
        Bugly.init(instance, "YOUR_BUGLY_APP_ID", false,strategy);

        LauncherUtils.init("com.dornelio.mimi", "com.dornelio.mimi.ui.activity.splash.SplashActivity", instance);

    }


    /**
     * Returns null only for a null context. Otherwise it reads the UMENG_CHANNEL meta-data entry
     * and turns it into text by string concatenation. It falls back to "Unknown" when the package
     * lookup fails or the application has no meta-data bundle.
     */
    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }

        String channel = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channel = applicationInfo.metaData.get("UMENG_CHANNEL")+"";
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed; channel stays null here and is replaced by "Unknown"
            // below.
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(channel)) {
            channel = "Unknown";
        }

        return channel;
    }

}
