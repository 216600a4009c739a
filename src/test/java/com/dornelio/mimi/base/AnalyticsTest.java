/*
 * Checks that the app gives Bugly the "official" channel and pre-initializes UMConfigure at
 * startup. It also checks that floatqiuzhu on the MQFragment page logs one event, and that
 * switching tabs starts and ends the "index" page.
 */
package com.dornelio.mimi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.function.tab.MQFragment;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Crash reports carry the manifest's channel; the pages and the help button reach analytics. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void crashReportsAndAnalyticsGetWhatTheAppGives() {
        assertEquals("official", Bugly.strategy.getAppChannel());
        assertTrue(UMConfigure.preInitialized);
        // The recorded lists are static and outlive a test, so they are emptied first; each get(0)
        // below then sees only what this test caused.
        MobclickAgent.pagesStarted.clear();
        MobclickAgent.pagesEnded.clear();
        MobclickAgent.events.clear();

        AppTest.signedIn(AppTest.server(), "13900009999");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.openTab(main, "密圈", MQFragment.class).getView().findViewById(R.id.floatqiuzhu).performClick();
        assertEquals("qiuzhu", MobclickAgent.events.get(0));
        // Moving to 信之海 starts the "index" page and moving back to 密圈 ends it; the returned
        // fragment is not used.
        AppTest.openTab(main, "信之海", MQFragment.class);
        assertEquals("index", MobclickAgent.pagesStarted.get(0));
        AppTest.openTab(main, "密圈", MQFragment.class);
        assertEquals("index", MobclickAgent.pagesEnded.get(0));
    }
}
