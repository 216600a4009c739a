/*
 * Checks the privacy popup that LoginActivity shows while consent has not been kept: its agree and
 * refuse buttons and the two links in its text. Each test builds a fresh activity through login(),
 * and the popup's views are found through the window's decor view. The analytics flag on
 * UMConfigure is static, so the agree test resets it before building the activity.
 */
package com.dornelio.mimi.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.ui.activity.agreement.AgreementActivity;
import com.umeng.commonsdk.UMConfigure;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The privacy popup on login: agree keeps the consent and starts analytics, the links open the
 * agreement pages, refuse leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void agreeKeepsConsentAndStartsAnalytics() {
        UMConfigure.initialized = false;
        LoginActivity login = login();
        login.getWindow().getDecorView().findViewById(R.id.argee).performClick();
        assertTrue(AppPrefs.isFirstPrivacy());
        assertTrue(UMConfigure.initialized);
        // After agreeing, the popup is gone here, and a second LoginActivity built afterwards does
        // not show it either, since the consent was kept.
        assertEquals(null, login.getWindow().getDecorView().findViewById(R.id.argee));
        assertEquals(null, login().getWindow().getDecorView().findViewById(R.id.argee));
    }

    @Test
    public void linksOpenTheTermsAndThePrivacyPolicy() {
        TextView text = login().getWindow().getDecorView().findViewById(R.id.yinsi);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[] titles = {"服务条款", "密密隐私政策"};
        // Links are taken in order: the first starts the agreement page with index 0 (terms), the
        // second with index 1 (privacy policy); each started Intent builds an AgreementActivity
        // whose title is checked.
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            Intent page = AppTest.nextStarted();
            assertEquals(i, page.getIntExtra("index", -1));
            AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, page).setup().get();
            assertEquals(titles[i], agreement.getTitleView().getText().toString());
        }
    }

    @Test
    public void refuseLeavesTheApp() {
        LoginActivity login = login();
        SecurityManager before = System.getSecurityManager();
        // Refusing calls System.exit, so this manager's checkExit throws a SecurityException
        // carrying the status; checkPermission allows everything else, so installing and later
        // restoring the manager both pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            login.getWindow().getDecorView().findViewById(R.id.refuse).performClick();
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally, so later tests run without the throwing manager whatever
            // happens here.
            System.setSecurityManager(before);
        }
        // finish ran before the exit call threw, and consent stays unkept.
        assertTrue(login.isFinishing());
        assertFalse(AppPrefs.isFirstPrivacy());
    }
}
