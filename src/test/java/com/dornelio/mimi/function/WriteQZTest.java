/*
 * Drives WriteQZActivity against the test server and reads each stored letter back to check its
 * circle, pin and files. Each test signs in a fresh user in setUp and opens the writer, either
 * from the circles pager or directly with circle extras. Each ends through sendAndConfirm, which
 * fills the text, presses commit and confirms the price popup. The tests cover the circle taken
 * from the selected tab, a circle changed on ChooseQZActivity, a paid pin, and refusing a second
 * letter the same day.
 */
package com.dornelio.mimi.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.function.chooseqz.ChooseQZActivity;
import com.dornelio.mimi.function.tab.MQFragment;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiServer;
import stub.server.Letters;
import stub.server.Store;

/** A circle letter written from the circles page, its circle, its pin, and the daily quota. */
@RunWith(RobolectricTestRunner.class)
public class WriteQZTest {

    private ApiServer server;
    private Store.User user;

    @Before
    public void setUp() {
        server = AppTest.server();
        user = AppTest.signedIn(server, "13700001111");
    }

    /**
     * Starts the writer with the circle's id, name and sort in the extras, as the circles page
     * would, and runs it to resumed.
     */
    private WriteQZActivity open(int circleId, String name, int sort) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteQZActivity.class)
                .putExtra("circleId", circleId).putExtra("circleName", name).putExtra("sort", sort);
        return Robolectric.buildActivity(WriteQZActivity.class, intent).setup().get();
    }

    /**
     * Popups sit on the window, not the content view, so their views are looked up from the decor
     * view.
     */
    private static View popup(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Waits for the confirm popup and checks its tv_total against the expected price, such as
     * "0密币". It then presses the btn_sure two parents above tv_total.
     */
    private void sendAndConfirm(WriteQZActivity write, String text, String total) {
        ((EditText) write.findViewById(R.id.write_et)).setText(text);
        write.findViewById(R.id.btn_commit).performClick();
        AppTest.until(() -> popup(write, R.id.tv_total) != null);
        assertEquals(total, ((TextView) popup(write, R.id.tv_total)).getText().toString());
        ((View) popup(write, R.id.tv_total).getParent().getParent()).findViewById(R.id.btn_sure).performClick();
    }

    @Test
    public void aLetterWrittenFromACircleShowsInThatCircle() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mq = AppTest.openTab(main, "密圈", MQFragment.class).getView();
        ViewPager circles = mq.findViewById(R.id.vp_index);
        // The circle pages come from the server, so the test waits until all eight are in the
        // pager.
        AppTest.until(() -> circles.getAdapter().getCount() == 8);
        ((TabLayout) mq.findViewById(R.id.tab_layout)).getTabAt(4).select();
        mq.findViewById(R.id.ll_push).performClick();
        WriteQZActivity write = AppTest.opens(WriteQZActivity.class);
        // The label names the selected tab's circle, 职场; switching to tab 2 afterwards makes the
        // later return to page 4 a real move.
        assertEquals("发布圈子:职场 ＞＞", ((TextView) write.findViewById(R.id.choose_way_ll)).getText().toString());
        ((TabLayout) mq.findViewById(R.id.tab_layout)).getTabAt(2).select();

        RecyclerView photos = write.findViewById(R.id.snpl_moment_add_photos);
        AppTest.until(() -> photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first photo cell asks for a picker result, which the test answers with one small
        // file in the "picked_paths" extra.
        Intent picker = shadowOf(write).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        }
        shadowOf(write).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("picked_paths", new String[]{photo.getPath()}));
        sendAndConfirm(write, "从密圈来的信", "0密币");

        AppTest.until(write::isFinishing);
        Letters.Letter letter = server.store.letters.of(user).get(0);
        // Tab index 4 gives circle id "5"; a circle letter has isInIndex 0, and the one picked
        // photo is its only file.
        assertEquals("5", letter.circleId);
        assertEquals(0, letter.isInIndex);
        assertEquals(1, letter.files.size());
        AppTest.until(() -> circles.getCurrentItem() == 4);
        RecyclerView list = ((FragmentPagerAdapter) circles.getAdapter()).getItem(4).getView().findViewById(R.id.recyclerView);
        AppTest.until(() -> list.findViewHolderForAdapterPosition(0) != null && "从密圈来的信".equals(
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.index_item_context)).getText().toString()));
    }

    /**
     * The chooser loads its grid asynchronously. Position 3 is 情感, and picking it finishes the
     * chooser with a result that moves the letter from circle "5" to "4".
     */
    @Test
    public void theCircleIsChosenOnTheChooser() {
        WriteQZActivity write = open(5, "职场", 5);
        write.findViewById(R.id.choose_way_ll).performClick();
        Intent started = shadowOf(write).getNextStartedActivityForResult().intent;
        ChooseQZActivity choose = Robolectric.buildActivity(ChooseQZActivity.class, started).setup().get();
        RecyclerView grid = choose.findViewById(R.id.recyclerView);
        AppTest.until(() -> grid.findViewHolderForAdapterPosition(3) != null);
        assertEquals("情感", ((TextView) grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv)).getText().toString());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(choose.isFinishing());
        shadowOf(write).receiveResult(started, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        sendAndConfirm(write, "换个圈", "0密币");
        AppTest.until(() -> !server.store.letters.of(user).isEmpty());
        assertEquals("4", server.store.letters.of(user).get(0).circleId);
    }

    @Test
    public void aPinnedCircleLetterIsPaidFor() {
        // The balance starts at 10. After ll_up, topItemId leaving "0" shows a pin is chosen, so
        // the total is 5 and the balance ends at 10 - 5 = 5.
        server.store.catalogue.credit(user, 10);
        WriteQZActivity write = open(5, "职场", 5);
        write.findViewById(R.id.ll_up).performClick();
        AppTest.until(() -> !"0".equals(write.topItemId));
        ((View) popup(write, R.id.recyclerView).getParent()).findViewById(R.id.btn_sure).performClick();
        sendAndConfirm(write, "置顶的信", "5密币");
        AppTest.until(() -> "批量购买成功".equals(AppTest.toast()));
        assertTrue(server.store.letters.of(user).get(0).betopExpireTime > System.currentTimeMillis());
        assertEquals(5.0, server.store.catalogue.balance(user), 0);
    }

    @Test
    public void theSecondCircleLetterOfTheDayIsRefused() {
        // The first letter goes through and closes the writer; the second is refused at commit
        // with the membership popup, and one letter is stored.
        WriteQZActivity write = open(5, "职场", 5);
        sendAndConfirm(write, "第一封", "0密币");
        AppTest.until(write::isFinishing);
        WriteQZActivity again = open(5, "职场", 5);
        ((EditText) again.findViewById(R.id.write_et)).setText("第二封");
        again.findViewById(R.id.btn_commit).performClick();
        AppTest.until(() -> popup(again, R.id.title) != null
                && "成为会员每日可发布五个密圈".equals(((TextView) popup(again, R.id.title)).getText().toString()));
        assertEquals(1, server.store.letters.of(user).size());
    }
}
