package com.dornelio.mimi.ui.activity.main;

import static org.junit.Assert.assertEquals;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Store;

/**
 * The main screen keeps the signed-in user; J7: a token the server no longer knows sends the user
 * back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInUserTest {

    @Test
    public void mainScreenKeepsTheSignedInUser() {
        ApiServer server = AppTest.server();
        Store.User user = server.store.signedInUser("13900001111");
        AppPrefs.setToken(user.token);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.until(() -> UserRepository.getInstance().getUser().getUserId() == Long.parseLong(user.id));
        assertEquals("13900001111", UserRepository.getInstance().getUser().getAvatar());
    }

    @Test
    public void staleTokenForcesLoginAgain() {
        AppTest.server();
        AppPrefs.setToken("stale");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.opens(LoginActivity.class);
        assertEquals("", AppPrefs.getToken());
    }
}
