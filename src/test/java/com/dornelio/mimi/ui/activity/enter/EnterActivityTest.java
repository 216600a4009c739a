/*
 * Tests EnterActivity with the position set through the mimi.location property. The first test
 * checks that the city and latitude are stored in AppPrefs, that the video view leaves the screen
 * once playback ends, and that the enter button opens MainActivity. The second test checks that a
 * playback error also removes the video view. tearDown clears the property so later tests fall
 * back to the default position.
 */
package com.dornelio.mimi.ui.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Enter keeps the device's position and its city, plays the intro video, and enter opens the
 * main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterActivityTest {

    @After
    public void tearDown() {
        // Cleared after every test so the position set here does not carry into other tests.
        System.clearProperty("mimi.location");
    }

    @Test
    public void keepsTheCityPlaysTheIntroAndEnters() {
        // The server must be running before the activity starts, because the screen contacts it as
        // it opens.
        AppTest.server();
        System.setProperty("mimi.location", "39.9042,116.4074");
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        // The city for these coordinates is stored in AppPrefs after the screen opens, so the test
        // waits for it.
        AppTest.until(() -> "北京".equals(AppPrefs.getRegion()));
        // Compared with a tolerance of 0.001, because the latitude is stored as a float.
        assertEquals(39.9042f, AppPrefs.getLatitude(), 0.001f);

        VideoView video = enter.getWindow().getDecorView().findViewById(R.id.svga_iv);
        assertNotNull(video);
        // Calling the listener directly stands for the video playing to its end.
        shadowOf(video).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertNull(enter.getWindow().getDecorView().findViewById(R.id.svga_iv));

        enter.findViewById(R.id.btn_enter).performClick();
        AppTest.opens(MainActivity.class);
    }

    @Test
    public void anIntroThatFailsToPlayLeavesTheScreen() {
        AppTest.server();
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class).setup().get();
        VideoView video = enter.getWindow().getDecorView().findViewById(R.id.svga_iv);
        // A playback error leads to the same result as completion: the video view is removed from
        // the screen.
        shadowOf(video).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertNull(enter.getWindow().getDecorView().findViewById(R.id.svga_iv));
    }
}
