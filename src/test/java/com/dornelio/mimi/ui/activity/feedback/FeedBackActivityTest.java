/*
 * Drives the feedback screen as a signed-in user reaches it, and reads the stub server's store to
 * see what was submitted. setUp signs a phone in on a fresh stub server, builds MainActivity and
 * clicks its feedback row, so each test starts on the FeedBackActivity that click opened.
 */
package com.dornelio.mimi.ui.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Store;

/**
 * Feedback from the Me page reaches the server; an empty one is refused by the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private ApiServer server;
    private FeedBackActivity feedback;

    @Before
    public void setUp() {
        server = AppTest.server();
        AppTest.signedIn(server, "13700003333");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_feedback).performClick();
        feedback = AppTest.opens(FeedBackActivity.class);
    }

    @Test
    public void feedbackIsStoredAndThanked() {
        ((EditText) feedback.findViewById(R.id.editText)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.btn_commit).performClick();
        // The thank-you button belongs to a popup on the window's decor view; the store is only
        // read once that button exists, after the server has answered.
        AppTest.until(() -> feedback.getWindow().getDecorView().findViewById(R.id.btn) != null);
        Store.Feedback stored = server.store.feedbacks().get(0);
        assertEquals("希望增加夜间模式", stored.content);
        feedback.getWindow().getDecorView().findViewById(R.id.btn).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        ((EditText) feedback.findViewById(R.id.editText)).setText("   ");
        feedback.findViewById(R.id.btn_commit).performClick();
        AppTest.until(() -> "请填写你的问题，我们会认真聆听".equals(AppTest.toast()));
        assertTrue(server.store.feedbacks().isEmpty());
    }
}
