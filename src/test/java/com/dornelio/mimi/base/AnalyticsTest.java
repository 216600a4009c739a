package com.dornelio.mimi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.function.tab.MQFragment;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J46: crash reports carry the manifest's channel; the pages and the help button reach analytics. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void crashReportsAndAnalyticsGetWhatTheAppGives() {
        assertEquals("official", Bugly.strategy.getAppChannel());
        assertTrue(UMConfigure.preInitialized);
        MobclickAgent.pagesStarted.clear();
        MobclickAgent.pagesEnded.clear();
        MobclickAgent.events.clear();

        AppTest.signedIn(AppTest.server(), "13900009999");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        select(main, "密圈");
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MQFragment) {
                fragment.getView().findViewById(R.id.floatqiuzhu).performClick();
            }
        }
        assertEquals("qiuzhu", MobclickAgent.events.get(0));
        select(main, "信之海");
        assertEquals("index", MobclickAgent.pagesStarted.get(0));
        select(main, "密圈");
        assertEquals("index", MobclickAgent.pagesEnded.get(0));
    }

    private static void select(MainActivity main, String title) {
        TabLayout tabs = main.findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
    }
}
