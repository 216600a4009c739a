/*
 * Starts MainActivity with a token the fresh stub server never issued, and checks that the app
 * clears the stored token and opens LoginActivity.
 */
package com.dornelio.mimi.ui.activity.main;

import static org.junit.Assert.assertEquals;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A token the server no longer knows sends the user back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class ReloginTest {

    @Test
    public void staleTokenForcesLoginAgain() {
        AppTest.server();
        AppPrefs.setToken("stale");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.opens(LoginActivity.class);
        assertEquals("", AppPrefs.getToken());
    }
}
