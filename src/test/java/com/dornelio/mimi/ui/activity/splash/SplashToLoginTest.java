package com.dornelio.mimi.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.ui.activity.enter.EnterActivity;
import com.dornelio.mimi.ui.activity.guide.GuideActivity;
import com.dornelio.mimi.ui.activity.login.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiServer;

/**
 * J1: the launcher waits 3 s and opens the guide, whose enter button on the last page opens login
 * with the privacy popup.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashToLoginTest {

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashWaitsThenGuideEnterOpensLoginWithPrivacyPopup() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        Activity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pages = (ViewPager) ((ViewGroup) guideActivity.findViewById(R.id.banner)).getChildAt(0);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        View enter = guideActivity.findViewById(R.id.tv_guide_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Activity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View agree = loginActivity.getWindow().getDecorView().findViewById(R.id.argee);
        assertNotNull(agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertNotNull(loginActivity.findViewById(R.id.refuse));
    }

    /** J4: once the guide has been seen, the next start signs the device in and opens Enter. */
    @Test
    public void afterTheGuideTheNextStartSignsTheDeviceIn() {
        ApiServer server = AppTest.server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity guideActivity = AppTest.opens(GuideActivity.class);
        guideActivity.findViewById(R.id.tv_guide_skip).performClick();
        AppTest.opens(LoginActivity.class);

        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTest.opens(EnterActivity.class);
        assertNotNull(server.store.userById(AppPrefs.getUserId()));
    }
}
