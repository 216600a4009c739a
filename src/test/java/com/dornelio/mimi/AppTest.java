package com.dornelio.mimi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.storage.entity.User;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiServer;
import stub.server.Store;

/**
 * What the tests share: the stand-in server, waiting for the app's answers, and following the
 * activities it starts.
 */
public final class AppTest {

    private AppTest() {
    }

    /** The stand-in server, up and empty; the app's base URL points at it. */
    public static ApiServer server() {
        ApiServer server = ApiServer.start();
        server.reset();
        return server;
    }

    /**
     * A user who signed in on this phone before: the server knows the token, the app keeps it and
     * the user's row, as phone login leaves them.
     */
    public static Store.User signedIn(ApiServer server, String phone) {
        Store.User user = server.store.signedInUser(phone);
        AppPrefs.setToken(user.token);
        User row = new User();
        row.setUserId(Long.parseLong(user.id));
        row.setNickname(user.id);
        row.setToken(user.token);
        UserRepository.getInstance().replaceUser(row);
        return user;
    }

    /** Runs the main looper, its clock going on, until the condition holds, as the app's answers arrive. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** The text of the latest toast the app showed (utilcode's toasts carry it in their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Selects the main screen's tab with this title and gives the page of this type (null for none). */
    public static <T extends androidx.fragment.app.Fragment> T openTab(androidx.fragment.app.FragmentActivity main, String title, Class<T> type) {
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        return null;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of this type and opens it. */
    public static <T extends Activity> T opens(Class<T> type) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = nextStarted()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            fail("started " + next[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }
}
