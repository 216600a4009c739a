/*
 * Walks the app screen by screen as a user would, printing what each one shows. start launches a
 * server, sets a default position, then repeats for at most 10 screens: open the started activity,
 * print its text, act on it, and wait up to 10 seconds for the next started activity. userActs is
 * a fixed script: agree, log in with a phone number and the SMS code read back from the server's
 * store, finish the intro video, enter or skip, then visit every tab except 写信. pass moves the
 * main looper's clock forward and sleeps briefly in real time, so work on other threads can
 * progress.
 */
package com.dornelio.mimi.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.dornelio.mimi.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiServer;

/**
 * The start: Robolectric hosts the app as a phone would. It starts the manifest's launcher activity,
 * lets the app's own clock run, opens each activity the app starts, prints what each screen shows,
 * and taps as a user would where a screen waits for one, against the stand-in server it starts.
 * Run with: mvn -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /**
     * Typed into the login screen and also used as the key to read the SMS code back from the
     * server's store.
     */
    private static final String USER_PHONE = "13800138000";

    private final Application app = RuntimeEnvironment.getApplication();

    private ApiServer server;

    @Test
    public void start() {
        server = ApiServer.start();
        // A position given with -Dmimi.location on the command line is kept; the default is set
        // only when none was given.
        if (System.getProperty("mimi.location") == null) {
            System.setProperty("mimi.location", "31.2304,121.4737");
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends when no further activity starts within the wait, or after 10 screens,
        // whichever comes first.
        for (int screens = 0; next != null && screens < 10; screens++) {
            Activity activity = open(next);
            show(activity);
            userActs(activity);
            next = waitForNext(10);
        }
        System.out.println("== the app waits for the user here");
    }

    private Activity open(Intent intent) {
        try {
            // The intent's component names the class to build; setup takes it through create,
            // start and resume.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a user (and the phone) does on a screen that waits for one. */
    private void userActs(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // tap does nothing when the view is missing or hidden, so every step of this script can
        // run on any screen.
        tap(root, R.id.argee);
        EditText phone = activity.findViewById(R.id.phone_et);
        // A phone field marks the login screen; after the login tap the method returns, and the
        // rest of the script runs on whichever screen opens next.
        if (phone != null) {
            type(phone, USER_PHONE);
            tap(root, R.id.code_btn);
            // Waits at most 100 steps of 50 ms on the looper's clock for the server to have issued
            // a code.
            for (int i = 0; i < 100 && server.store.smsCode(USER_PHONE) == null; i++) {
                pass(50);
            }
            System.out.println("   (an SMS brings the code " + server.store.smsCode(USER_PHONE) + ")");
            type(activity.findViewById(R.id.pwd_et), server.store.smsCode(USER_PHONE));
            tap(root, R.id.login_btn);
            return;
        }
        View video = root.findViewById(R.id.svga_iv);
        if (video instanceof VideoView) {
            System.out.println("   (the intro video plays to its end)");
            // Calling the completion listener directly plays the video to its end; the screen is
            // printed again because finishing it changes what shows.
            shadowOf((VideoView) video).getOnCompletionListener().onCompletion(new MediaPlayer());
            show(activity);
        }
        tap(root, R.id.btn_enter);
        tap(root, R.id.tv_guide_skip);
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_main);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            // Each tab except 写信 is selected and given 2000 ms to load before it is printed.
            if (!"写信".contentEquals(tabs.getTabAt(i).getText())) {
                System.out.println("   (the user opens the tab " + tabs.getTabAt(i).getText() + ")");
                tabs.getTabAt(i).select();
                pass(2000);
                show(activity);
            }
        }
    }

    private void tap(View root, int id) {
        View view = root.findViewById(id);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            System.out.println("   (the user taps " + (view instanceof TextView ? ((TextView) view).getText() : "") + ")");
            view.performClick();
            // Idling the main looper runs whatever the click posted before the next step.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void type(EditText edit, String text) {
        System.out.println("   (the user types " + text + ")");
        for (char c : text.toCharArray()) {
            // Appending one character at a time fires text-change listeners for each key, as
            // typing would.
            edit.append(String.valueOf(c));
        }
    }

    /**
     * Ten checks per second: 10 seconds gives 100 checks, each moving the looper's clock by 100
     * ms.
     */
    private Intent waitForNext(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            pass(100);
        }
        return null;
    }

    /** Lets the phone's clock and the network go on for a moment. */
    private void pass(long millis) {
        // idleFor moves the looper's clock forward and runs the tasks that come due; the real
        // sleep of one fifth, 10 ms for 50, lets other threads catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis / 5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint; an empty field shows its hint in brackets, so a blank phone
            // field prints as [its hint].
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
