/*
 * Drives LoginActivity against the stub server: typing a phone, asking for an SMS code, signing in
 * with the code the server stored, then checking the token and user kept locally. setUp marks
 * privacy consent as already kept before building the activity, so the consent popup does not
 * cover the form.
 */
package com.dornelio.mimi.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.ui.activity.enter.EnterActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Store;

/**
 * Sign in with the phone and the SMS code the server sends, and keep the signed-in user; the
 * server's refusals reach the user.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    private ApiServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = AppTest.server();
        AppPrefs.setFirstPrivacy(true);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Appends one character at a time so the field's watchers react to each keystroke as typing
     * would; the phone field reformats itself as it grows.
     */
    private void type(int id, String text) {
        EditText edit = login.findViewById(id);
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
    }

    private void askForCode(String phone) {
        type(R.id.phone_et, phone);
        login.findViewById(R.id.code_btn).performClick();
    }

    @Test
    public void smsCodeSignsInAndOpensEnter() {
        askForCode("13812345678");
        // Eleven digits typed one by one show in 3-4-4 groups, so 13812345678 reads 138 1234 5678.
        assertEquals("138 1234 5678", ((EditText) login.findViewById(R.id.phone_et)).getText().toString());
        AppTest.until(() -> server.store.smsCode("13812345678") != null);
        // One simulated second on the main looper lets the resend countdown tick, so the button
        // shows its seconds-left text and stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Button codeButton = login.findViewById(R.id.code_btn);
        assertTrue(codeButton.getText().toString().endsWith("秒后可重发"));
        assertFalse(codeButton.isEnabled());

        type(R.id.pwd_et, server.store.smsCode("13812345678"));
        login.findViewById(R.id.login_btn).performClick();
        AppTest.opens(EnterActivity.class);
        Store.User user = server.store.userByMobile("13812345678");
        assertEquals(user.token, AppPrefs.getToken());
        assertEquals(Long.parseLong(user.id), UserRepository.getInstance().getUser().getUserId());
        // The avatar field is compared with the spaced phone number, which is what sign-in stored
        // there.
        assertEquals("138 1234 5678", UserRepository.getInstance().getUser().getAvatar());
    }

    @Test
    public void codeNeedsAValidPhone() {
        // Seven digits is too short, so the request is refused on the screen and the server
        // records no code for that number.
        askForCode("1381234");
        AppTest.until(() -> "请输入正确的手机号".equals(AppTest.toast()));
        assertNull(server.store.smsCode("1381234"));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        askForCode("13812345678");
        AppTest.until(() -> server.store.smsCode("13812345678") != null);
        // Picks a six-digit code that differs from the real one: 000000, or 111111 if the server
        // happened to send 000000.
        String wrong = server.store.smsCode("13812345678").equals("000000") ? "111111" : "000000";
        type(R.id.pwd_et, wrong);
        login.findViewById(R.id.login_btn).performClick();
        AppTest.until(() -> "验证码错误".equals(AppTest.toast()));
        assertNull(AppTest.nextStarted());
        // No started activity and an empty token show the refusal left the user signed out.
        assertEquals("", AppPrefs.getToken());
    }
}
