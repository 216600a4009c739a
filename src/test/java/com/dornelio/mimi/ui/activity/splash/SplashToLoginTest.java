/*
 * Follows the app from SplashActivity: the timed jump to GuideActivity, the guide's enter and skip
 * buttons, LoginActivity with its privacy popup, and a second launch after signing in. The first
 * two tests drive the main looper's clock directly and read started Intents from the shadow
 * application, building each next activity from the Intent it was given. The last one goes through
 * the stub server and AppTest helpers, then launches the splash again to check that the kept
 * session leads through EnterActivity to MainActivity and not back to login.
 */
package com.dornelio.mimi.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.ui.activity.enter.EnterActivity;
import com.dornelio.mimi.ui.activity.guide.GuideActivity;
import com.dornelio.mimi.ui.activity.login.LoginActivity;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.dornelio.mimi.ui.fragment.me.MeFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiServer;
import stub.server.Store;

/**
 * The launcher waits 3 s and opens the guide, whose enter button on the last page opens login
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
        // 2900 ms is short of the 3 s wait, so nothing has started; 200 ms more, 3100 in all,
        // passes it and the guide Intent appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        Activity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        // The banner wraps a ViewPager as its first child; moving to the last page (count - 1)
        // makes the enter button visible.
        ViewPager pages = (ViewPager) ((ViewGroup) guideActivity.findViewById(R.id.banner)).getChildAt(0);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        View enter = guideActivity.findViewById(R.id.tv_guide_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Activity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Idling runs whatever setup posted to the main looper before the popup is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View agree = loginActivity.getWindow().getDecorView().findViewById(R.id.argee);
        assertNotNull(agree);
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertNotNull(loginActivity.findViewById(R.id.refuse));
    }

    @Test
    public void leavingTheSplashBeforeItsWaitOpensNothing() {
        // The splash is destroyed before its wait ends, and 3100 ms later nothing has started, so
        // leaving drops the pending jump.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNull(nextStarted());
    }

    /**
     * After a phone sign-in, the next start signs the device in and keeps that session: Enter,
     * Main and 密我 with the user's id, and no return to login.
     */
    @Test
    public void afterAPhoneSignInTheNextStartSignsTheDeviceInOnTheSameSession() {
        ApiServer server = AppTest.server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Skip on the guide goes to login without paging to the end.
        AppTest.opens(GuideActivity.class).findViewById(R.id.tv_guide_skip).performClick();
        Activity login = AppTest.opens(LoginActivity.class);
        login.getWindow().getDecorView().findViewById(R.id.argee).performClick();
        EditText phone = login.findViewById(R.id.phone_et);
        // Typed one character at a time, as on the login screen, so the phone field formats the
        // number.
        for (char c : "13812345678".toCharArray()) {
            phone.append(String.valueOf(c));
        }
        login.findViewById(R.id.code_btn).performClick();
        AppTest.until(() -> server.store.smsCode("13812345678") != null);
        ((EditText) login.findViewById(R.id.pwd_et)).setText(server.store.smsCode("13812345678"));
        login.findViewById(R.id.login_btn).performClick();
        AppTest.opens(EnterActivity.class);
        Store.User user = server.store.userByMobile("13812345678");

        // Second launch with the session kept: the splash opens EnterActivity instead of the
        // guide, and its enter button leads to MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTest.opens(EnterActivity.class).findViewById(R.id.btn_enter).performClick();
        MainActivity main = AppTest.opens(MainActivity.class);
        AppTest.openTab(main, "密我", MeFragment.class);
        TextView sent = main.findViewById(R.id.send_num);
        // The sent count is filled in once the Me page has loaded the user, so the id is read
        // after it.
        AppTest.until(() -> sent.length() > 0);
        assertEquals("我的ID:" + user.id, ((TextView) main.findViewById(R.id.userId)).getText().toString());
        // No further activity was started, so in particular login did not open again.
        assertNull(AppTest.nextStarted());
    }
}
