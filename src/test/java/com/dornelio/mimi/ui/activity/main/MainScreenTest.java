/*
 * Exercises MainActivity for a user signed in on a fresh stub server: the Me page's fields, log
 * out, clearing the cache, the promotion popup and the push alias retry. setUp resets the
 * JPushInterface stub's static result code and call count that the alias test reads. Tests change
 * the stored user before openMain builds the activity, because the screen reads the user as it
 * loads. The promotion popup appears on opening, so tests that click rows behind it first dismiss
 * it with closePromotion.
 */
package com.dornelio.mimi.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.ui.activity.login.LoginActivity;
import com.dornelio.mimi.ui.activity.redpacket.RedPacketActivity;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiServer;
import stub.server.Store;

/**
 * The main screen as a signed-in user reaches it: the Me page, log out, clear the cache, the
 * promotion popup and the push alias.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ApiServer server;
    private Store.User user;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTest.server();
        user = AppTest.signedIn(server, "13700001111");
        JPushInterface.resultCode = 0;
        JPushInterface.aliasCalls = 0;
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View popupView(int id) {
        return main.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Once the promotion popup's image exists, the back key dismisses it so the rows beneath can
     * be clicked.
     */
    private void closePromotion() {
        AppTest.until(() -> popupView(R.id.iv) != null);
        main.onBackPressed();
    }

    @Test
    public void mePageShowsMembershipsLettersAndId() {
        // VIP ends 30 days ahead (86400000 ms a day times 30); the noble membership ended a second
        // ago, so it shows as expired.
        long vipEnd = System.currentTimeMillis() + 86400000L * 30;
        user.vipExpireTime = vipEnd;
        user.nobelExpireTime = System.currentTimeMillis() - 1000;
        user.totalSend = 3;
        user.totalReceive = 5;
        openMain();
        TextView vip = main.findViewById(R.id.vip_time);
        AppTest.until(() -> vip.length() > 0);
        // The date pattern yyyy.M.d prints month and day without leading zeros, matching what the
        // screen shows.
        assertEquals("有效期至:" + new SimpleDateFormat("yyyy.M.d").format(new Date(vipEnd)), vip.getText().toString());
        assertEquals("贵族已到期", ((TextView) main.findViewById(R.id.guizu_time)).getText().toString());
        assertEquals("3封", ((TextView) main.findViewById(R.id.send_num)).getText().toString());
        assertEquals("5封", ((TextView) main.findViewById(R.id.receive_num)).getText().toString());
        assertEquals("我的ID:" + user.id, ((TextView) main.findViewById(R.id.userId)).getText().toString());
        assertEquals("1.7.9", ((TextView) main.findViewById(R.id.version_tv)).getText().toString());
    }

    @Test
    public void logOutForgetsTheTokenAndOpensLogin() {
        openMain();
        closePromotion();
        main.findViewById(R.id.rl_loginout).performClick();
        AppTest.until(() -> popupView(R.id.btn_sure) != null);
        popupView(R.id.btn_sure).performClick();
        AppTest.opens(LoginActivity.class);
        assertEquals("", AppPrefs.getToken());
        assertTrue(main.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheOnceStorageIsAllowed() throws IOException {
        // Clearing depends on the storage permission, so it is granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 4096 bytes in the cache directory show as 4.0K (4096 / 1024 = 4.0); after clearing, the
        // file is gone and the size reads 0B.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "letter.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        openMain();
        TextView size = main.findViewById(R.id.cache_size_tv);
        assertEquals("4.0K", size.getText().toString());
        closePromotion();
        main.findViewById(R.id.rl_clear_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void promotionPopupOpensTheRedPacket() {
        openMain();
        AppTest.until(() -> popupView(R.id.iv) != null);
        popupView(R.id.iv).performClick();
        AppTest.opens(RedPacketActivity.class);
    }

    @Test
    public void pushAliasIsTheUserIdAndIsSetAgainAfterATimeout() {
        // The stub answers the first alias call with result code 6002, and the app sets the alias
        // again later.
        JPushInterface.resultCode = 6002;
        openMain();
        AppTest.until(() -> JPushInterface.aliasCalls == 1);
        assertEquals(user.id, JPushInterface.alias);
        long first = JPushInterface.lastAliasAt;
        JPushInterface.resultCode = 0;
        // Advances the main looper one second at a time, at most 70 times, stopping as soon as a
        // second call arrives; that call must come at least 60000 ms after the first.
        for (int i = 0; i < 70 && JPushInterface.aliasCalls == 1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(2, JPushInterface.aliasCalls);
        assertTrue(JPushInterface.lastAliasAt - first >= 60000);
        // Another 120 simulated seconds bring no third call, since the second one got result code
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(2, JPushInterface.aliasCalls);
    }
}
