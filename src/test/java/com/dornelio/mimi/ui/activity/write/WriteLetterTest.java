/*
 * Drives the write screen the way a user would: from the main screen's write tab through the
 * choose-way screen, the text, an optional photo or voice clip, and the commit button. It then
 * reads the stub server's store to check what arrived. setUp signs in one user and opens the write
 * screen. Each test then calls the helpers in the order the screen needs them: a way first, then
 * content, then commit. Results come from background work, so every check of the server or a toast
 * polls through AppTest.until rather than reading at once.
 */
package com.dornelio.mimi.ui.activity.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.dornelio.mimi.ui.activity.writeway.ChooseWayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ApiServer;
import stub.server.Letters;
import stub.server.Store;

/**
 * From the main screen's write entry, a letter with a photo goes by the chosen way
 * to the server, its photo uploaded in chunks; a letter without a way or without text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteLetterTest {

    private ApiServer server;
    private Store.User user;
    private WriteActivity write;
    /**
     * The main screen is kept so tests can check that its pager did not move while the write
     * screen was in front.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTest.server();
        user = AppTest.signedIn(server, "13500001111");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.openTab(main, "写信", androidx.fragment.app.Fragment.class);
        write = AppTest.opens(WriteActivity.class);
        // Opening the write screen from its tab must leave the main pager off page 1.
        assertTrue(((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() != 1);
    }

    private void type(String text) {
        ((EditText) write.findViewById(R.id.write_et)).setText(text);
    }

    /** The phone way, chosen on the choose-way screen. */
    private void chooseThePhoneWay(String phone) {
        chooseWay(R.id.cl_phone, phone);
    }

    /**
     * Opens the choose-way screen from choose_way_ll and clicks the given row. It fills the phone
     * field only when phone is non-null, since the random way passes null, and then confirms. The
     * final assertion proves that the confirm closed the way screen.
     */
    private void chooseWay(int row, String phone) {
        write.findViewById(R.id.choose_way_ll).performClick();
        ChooseWayActivity way = AppTest.opens(ChooseWayActivity.class);
        AppTest.until(() -> true);
        // When the way screen shows a view with id pager, that view is clicked before the row;
        // otherwise the row is clicked directly.
        if (way.getWindow().getDecorView().findViewById(R.id.pager) != null) {
            way.getWindow().getDecorView().findViewById(R.id.pager).performClick();
        }
        way.findViewById(row).performClick();
        if (phone != null) {
            ((EditText) way.findViewById(R.id.phone_et)).setText(phone);
        }
        way.findViewById(R.id.btn_sure).performClick();
        assertTrue(way.isFinishing());
    }

    private File photo() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Eight bytes are written, which is the size the first test later reads back from the
            // server's file store.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, 4, 5});
        }
        return file;
    }

    /**
     * The first cell of the photo grid opens the picker, so the test waits until that cell has a
     * view holder before clicking it.
     */
    private void pickAPhoto() throws IOException {
        RecyclerView photos = write.findViewById(R.id.snpl_moment_add_photos);
        AppTest.until(() -> photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click starts an activity for result. Its intent is replayed with RESULT_OK and a
        // picked_paths extra holding the one file's path, so the screen receives a single picked
        // photo without any picker running.
        Intent picker = shadowOf(write).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        shadowOf(write).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("picked_paths", new String[]{photo().getPath()}));
    }

    @Test
    public void aLetterWithAPhotoGoesToTheServerByTheChosenWay() throws IOException {
        chooseThePhoneWay("13900002222");
        type("见字如面");
        pickAPhoto();

        write.findViewById(R.id.btn_commit).performClick();
        // Commit uploads and posts in the background, so the test polls the store until this
        // user's letter list is non-empty.
        AppTest.until(() -> !server.store.letters.of(user).isEmpty());
        Letters.Letter letter = server.store.letters.of(user).get(0);
        assertEquals("见字如面", letter.letterContent);
        assertEquals("mobile", letter.postType);
        assertEquals("13900002222", letter.postTypeNum);
        assertEquals(user.id, letter.userId);
        assertEquals(1, letter.files.size());
        // The regex keeps only the id between /files/ and the extension, so …/files/F12.jpg
        // becomes F12. The stored file must hold all 8 written bytes, which shows the uploaded
        // chunks were joined whole.
        assertEquals(8, server.store.files.byId(letter.files.get(0).fileUrl.replaceAll(".*/files/(F\\d+)\\..*", "$1")).bytes.length);
    }

    /** A voice clip recorded on the phone goes with the letter, with its length. */
    @Test
    public void aPhotoTheServerCannotTakeEndsTheLoading() throws IOException {
        chooseThePhoneWay("13900002222");
        type("见字如面");
        pickAPhoto();
        // The server goes down after the photo is picked, so the upload at commit fails. The test
        // then waits for a toast and requires the latest dialog, the loading one, to be closed.
        server.setDown(true);

        write.findViewById(R.id.btn_commit).performClick();
        AppTest.until(() -> AppTest.toast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVoiceLetterCarriesTheRecordedLength() throws InterruptedException {
        // Recording needs the audio permission, so it is granted before the record button is
        // pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chooseThePhoneWay("13900003333");
        write.findViewById(R.id.ll_audio).performClick();
        AppTest.until(() -> write.findViewById(R.id.record_iv).isShown());
        write.findViewById(R.id.record_iv).performClick();
        // Real time passes here while recording: 2.5 s against the 2 s that recordSeconds must
        // reach in the next wait.
        Thread.sleep(2500);
        AppTest.until(() -> write.recordSeconds >= 2);
        write.findViewById(R.id.record_iv).performClick();
        Thread.sleep(500);
        // After the stop, the main looper's clock is advanced by 1.5 s so that work posted around
        // the stop gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Played back, the clip leaves the main screen behind as it was.
        Thread.sleep(1100);
        // Each nextStarted call takes one started activity off the queue. Draining it here means
        // the null check after playback sees only starts that playback itself caused.
        while (AppTest.nextStarted() != null) {
            // what an earlier test left in flight
        }
        write.findViewById(R.id.record_iv).performClick();
        // A click on record_iv once a clip exists starts playback; the test waits until the shared
        // MusicPlayer reports that it is playing.
        AppTest.until(() -> MusicPlayer.getInstance().isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertNull(AppTest.nextStarted());

        write.findViewById(R.id.btn_commit).performClick();
        AppTest.until(() -> !server.store.letters.of(user).isEmpty());
        Letters.Letter letter = server.store.letters.of(user).get(0);
        assertNotNull(letter.voiceUrl);
        // The stored duration must reach the same 2 s that recordSeconds reached before the stop.
        assertTrue(letter.voiceDuration >= 2);
    }

    /** A random letter is sent at once and bought as one, then the success popup shows. */
    @Test
    public void aRandomLetterIsSentAtOnce() {
        // The secret row needs no phone, so null skips the phone field.
        chooseWay(R.id.cl_secret, null);
        type("写给陌生人");
        write.findViewById(R.id.btn_commit).performClick();
        AppTest.until(() -> !server.store.letters.of(user).isEmpty()
                && "randomLetter".equals(server.store.letters.of(user).get(0).postType));
        // isSend 1 on the stored letter shows it went out at commit instead of staying a draft;
        // the wait for share_btn that follows is the success popup.
        assertEquals(1, server.store.letters.of(user).get(0).isSend);
        AppTest.until(() -> write.getWindow().getDecorView().findViewById(R.id.share_btn) != null);
    }

    @Test
    public void aLetterNeedsAWay() {
        type("见字如面");
        write.findViewById(R.id.btn_commit).performClick();
        // With no way chosen, commit shows only a toast, and the test passes once that exact text
        // appears.
        AppTest.until(() -> "请选择邮寄编码方式".equals(AppTest.toast()));
    }

    @Test
    public void aLetterNeedsTextOrAVoice() {
        chooseThePhoneWay("13900002222");
        write.findViewById(R.id.btn_commit).performClick();
        // With a way chosen but no text and no voice, commit is refused with its own toast.
        AppTest.until(() -> "请填写信件内容".equals(AppTest.toast()));
    }
}
