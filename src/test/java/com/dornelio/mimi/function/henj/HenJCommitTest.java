/*
 * Drives HenJCommitActivity, where an impression gets tags and a person, and its letter is written
 * on HenJWriteActivity and returned as an activity result. setUp opens the commit screen and waits
 * for its tags to load. letter, save and publishAndConfirm go in that order, because save hands
 * the writer's result to commit and publishing sends what was saved. The writer's controller is
 * kept in writing so a test can drive its lifecycle. Results are read from the server's store: the
 * impression, its letter and the user's balance.
 */
package com.dornelio.mimi.function.henj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornelio.mimi.ui.activity.main.MainActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.util.audio.AudioRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stub.server.ApiServer;
import stub.server.Impressions;
import stub.server.Letters;
import stub.server.Store;

/**
 * An impression is recorded with its tags, the person and a letter (text, photo, voice);
 * impression tags are bought after it is saved, and refused without the 密币 for them.
 */
@RunWith(RobolectricTestRunner.class)
public class HenJCommitTest {

    private ApiServer server;
    private Store.User user;
    private HenJCommitActivity commit;
    private ActivityController<HenJWriteActivity> writing;

    @Before
    public void setUp() {
        server = AppTest.server();
        user = AppTest.signedIn(server, "13600006666");
        commit = Robolectric.buildActivity(HenJCommitActivity.class).setup().get();
        // The tag labels come from the server; once 初恋 shows, tag() can find any label by its
        // text.
        AppTest.until(() -> HenJTests.withText(commit.findViewById(R.id.henj_label_view), "初恋") != null);
    }

    private View popup(int id) {
        return commit.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Fills the person's name and picks the sex option by its text in the dialog ccv_sex opens; 男
     * is stored as "1" and 女 as "0".
     */
    private void person(String name, String sex) {
        ((EditText) commit.findViewById(R.id.icv_name).findViewById(R.id.et_input)).setText(name);
        commit.findViewById(R.id.ccv_sex).performClick();
        HenJTests.withText(commit.getWindow().getDecorView(), sex).performClick();
    }

    private void tag(String name) {
        HenJTests.withText(commit.findViewById(R.id.henj_label_view), name).performClick();
    }

    /** Writes the letter on HenJWriteActivity (request 100) and brings it back. */
    private HenJWriteActivity letter(String text) {
        commit.findViewById(R.id.write_et).performClick();
        ShadowActivity.IntentForResult started = shadowOf(commit).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        // The controller is kept so that leavingTheLetterWhileRecordingFreesTheMicrophone can
        // pause, stop and destroy this writer.
        writing = Robolectric.buildActivity(HenJWriteActivity.class, started.intent).setup();
        HenJWriteActivity write = writing.get();
        ((EditText) write.findViewById(R.id.write_et)).setText(text);
        return write;
    }

    /**
     * Saving finishes the writer. Its result code and intent go to commit as the answer to the
     * writer's own intent, which is how commit gets the text, photo and voice back.
     */
    private void save(HenJWriteActivity write) {
        write.findViewById(R.id.btn_save).performClick();
        assertTrue(write.isFinishing());
        Intent result = shadowOf(write).getResultIntent();
        shadowOf(commit).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), result);
    }

    /**
     * The title bar's right view publishes; the price popup is then confirmed through the btn_sure
     * two parents above tv_total.
     */
    private void publishAndConfirm(String total) {
        commit.getRightView().performClick();
        AppTest.until(() -> popup(R.id.tv_total) != null);
        assertEquals(total, ((TextView) popup(R.id.tv_total)).getText().toString());
        ((View) popup(R.id.tv_total).getParent().getParent()).findViewById(R.id.btn_sure).performClick();
    }

    @Test
    public void anImpressionWithItsLetterAndBoughtTagIsListed() throws Exception {
        // With 10 in the balance, the two chosen tags are stored as [1, 101] and the price is 5,
        // so the balance ends at 10 - 5 = 5. The main screen is built first so its traces tab,
        // whose container shows 记录, can be checked for the new row.
        server.store.catalogue.credit(user, 10);
        RecyclerView list = HenJTests.tracesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        AppTest.until(() -> HenJTests.withText((View) list.getParent().getParent(), "记录") != null);

        tag("温柔");
        tag("初恋");
        person("小明", "男");
        HenJWriteActivity write = letter("那年夏天");
        attachAPhotoAndAVoice(write);
        save(write);
        assertEquals("那年夏天", ((TextView) commit.findViewById(R.id.write_et)).getText().toString());

        publishAndConfirm("5密币");
        AppTest.until(() -> "发布成功".equals(AppTest.toast()) && commit.isFinishing());
        Impressions.Impression impression = server.store.impressions.newestFirst().get(0);
        assertEquals("小明", impression.person.get("name"));
        assertEquals("1", impression.person.get("sex"));
        assertEquals(Arrays.asList(1, 101), impression.tags);
        Letters.Letter letter = server.store.letters.byId(impression.letterId);
        assertEquals("那年夏天", letter.letterContent);
        assertEquals(1, letter.files.size());
        assertNotNull(letter.voiceUrl);
        // The recording ran longer than two seconds, so the stored voice length is at least 2.
        assertTrue(letter.voiceDuration >= 2);
        assertEquals(5.0, server.store.catalogue.balance(user), 0);

        AppTest.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("那年夏天", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.index_item_context)).getText().toString());
    }

    /** A publish that the server can't take, its letter opened and saved again, goes with its photo and voice once each. */
    @Test
    public void aFailedPublishEditedAndPublishedAgainKeepsItsPhotoAndVoice() throws Exception {
        server.store.catalogue.credit(user, 10);
        tag("初恋");
        person("小明", "男");
        HenJWriteActivity write = letter("那年夏天");
        attachAPhotoAndAVoice(write);
        save(write);
        commit.getRightView().performClick();
        AppTest.until(() -> popup(R.id.tv_total) != null);
        // The server goes down between the popup and its confirm, so that publish fails with a
        // toast; it is brought back up before the letter is reopened and saved.
        server.setDown(true);
        ((View) popup(R.id.tv_total).getParent().getParent()).findViewById(R.id.btn_sure).performClick();
        AppTest.until(() -> AppTest.toast() != null);
        server.setDown(false);

        save(letter("那年夏天"));
        publishAndConfirm("5密币");
        AppTest.until(() -> "发布成功".equals(AppTest.toast()) && commit.isFinishing());
        Letters.Letter letter = server.store.letters.byId(server.store.impressions.newestFirst().get(0).letterId);
        assertEquals(1, letter.files.size());
        assertNotNull(letter.voiceUrl);
    }

    /**
     * Recording needs the RECORD_AUDIO grant before ll_audio is pressed. record_iv starts
     * recording, and the test waits in real time until audioLength reaches 2. A second press stops
     * it, then the test sleeps and runs the main looper so the work after the stop can finish.
     */
    private void attachAPhotoAndAVoice(HenJWriteActivity write) throws Exception {
        RecyclerView photos = write.findViewById(R.id.snpl_moment_add_photos);
        AppTest.until(() -> photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(write).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "henj.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 7, 8, 9});
        }
        shadowOf(write).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("picked_paths", new String[]{photo.getPath()}));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        write.findViewById(R.id.ll_audio).performClick();
        AppTest.until(() -> write.findViewById(R.id.record_iv).isShown());
        write.findViewById(R.id.record_iv).performClick();
        Thread.sleep(2500);
        AppTest.until(() -> write.audioLength >= 2);
        write.findViewById(R.id.record_iv).performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void leavingTheLetterWhileRecordingFreesTheMicrophone() {
        HenJWriteActivity write = letter("那年夏天");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        write.findViewById(R.id.ll_audio).performClick();
        AppTest.until(() -> write.findViewById(R.id.record_iv).isShown());
        write.findViewById(R.id.record_iv).performClick();
        AppTest.until(() -> write.audioLength >= 1);

        // The writer is left while recording. Once it is destroyed, startRecord from commit
        // returns the asserted 1000, and the recorder is stopped again right after.
        writing.pause().stop().destroy();
        assertEquals(1000, AudioRecorder.getInstance().startRecord(commit));
        AudioRecorder.getInstance().stop();
    }

    @Test
    public void anImpressionTagWithoutTheBalanceIsRefused() {
        // With no balance, the impression is still saved with its person (女 as "0") but with no
        // tags. The R.string.lack popup shows, commit stays open and the balance stays at 0.
        tag("白月光");
        person("小红", "女");
        save(letter("她是我的白月光"));
        publishAndConfirm("5密币");
        AppTest.until(() -> popup(R.id.title) != null && commit.getString(R.string.lack)
                .contentEquals(((TextView) popup(R.id.title)).getText()));
        Impressions.Impression impression = server.store.impressions.newestFirst().get(0);
        assertEquals("0", impression.person.get("sex"));
        assertTrue(impression.tags.isEmpty());
        assertFalse(commit.isFinishing());
        assertEquals(0.0, server.store.catalogue.balance(user), 0);
    }
}
