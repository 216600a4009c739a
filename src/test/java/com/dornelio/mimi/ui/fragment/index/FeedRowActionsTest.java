/*
 * Exercises the controls on the first row of the 信之海 feed against the stub server. A reader is
 * signed in, a second user writes one public letter, and setUp opens the main screen and keeps
 * that letter's row. Each test clicks a control on the row, or in the popup or screen it opens,
 * then polls the server's store for the comment, share, report or reply it should record. popup
 * looks views up in the main window's decor view, so it reaches only views attached there.
 */
package com.dornelio.mimi.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.ui.activity.choosetime.ChooseTimeActivity;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.dornelio.mimi.ui.activity.tip.TipActivity;
import com.dornelio.mimi.ui.activity.write.WriteActivity;
import com.dornelio.mimi.ui.fragment.recommend.RecommedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Letters;
import stub.server.Store;

/**
 * A feed row's actions: comments, reply by letter, share, report and the
 * media viewer; an empty comment and an empty report are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRowActionsTest {

    private ApiServer server;
    private Store.User reader;
    private Store.User author;
    private Letters.Letter letter;
    private MainActivity main;
    private View row;

    @Before
    public void setUp() {
        server = AppTest.server();
        reader = AppTest.signedIn(server, "13400001111");
        author = server.store.signedInUser("13400002222");
        letter = server.store.letters.write(author, "一封公开信");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed list is found by walking each tab's child fragments for a RecommedFragment; if
        // several matched, the last one would be used.
        RecyclerView list = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof RecommedFragment) {
                    list = child.getView().findViewById(R.id.recyclerView);
                }
            }
        }
        // The list is copied into an effectively final local so the lambdas below can read it.
        RecyclerView feed = list;
        AppTest.until(() -> feed.getAdapter().getItemCount() > 0 && feed.findViewHolderForAdapterPosition(0) != null);
        row = feed.findViewHolderForAdapterPosition(0).itemView;
        // A view with id iv appears in the main window after start-up. Once it is there, a back
        // press is sent before any test begins.
        AppTest.until(() -> popup(R.id.iv) != null);
        main.onBackPressed();
    }

    private View popup(int id) {
        return main.getWindow().getDecorView().findViewById(id);
    }

    /** Types a comment; tells whether the send button was on, then sends. */
    private boolean comment(String text) {
        row.findViewById(R.id.item_comment_iv).performClick();
        // The comment icon first opens a popup; tv_temp in that popup opens the input holding
        // et_comment.
        AppTest.until(() -> popup(R.id.tv_temp) != null);
        popup(R.id.tv_temp).performClick();
        AppTest.until(() -> popup(R.id.et_comment) != null);
        ((EditText) popup(R.id.et_comment)).setText(text);
        // The send button's state is read after the text is set and before the click. A blank text
        // such as three spaces therefore reports false, while the click is still tried.
        boolean enabled = popup(R.id.btn_finish).isEnabled();
        popup(R.id.btn_finish).performClick();
        return enabled;
    }

    @Test
    public void aCommentIsStoredOnTheLetter() {
        assertTrue(comment("写得真好"));
        // commentNum changes on the server's letter when the comment is stored, so polling it
        // waits for the request to finish.
        AppTest.until(() -> letter.commentNum == 1);
        assertEquals("写得真好", server.store.social.comments().get(0).content);
        assertEquals(reader.id, server.store.social.comments().get(0).userId);
    }

    @Test
    public void anEmptyCommentIsRefused() {
        assertFalse(comment("   "));
        AppTest.until(() -> true);
        // The blank comment's click must leave the server's comment list empty.
        assertTrue(server.store.social.comments().isEmpty());
    }

    @Test
    public void replyIsFreeOnceThenOffersThePaidReply() {
        // The first reply click opens the write screen directly, with no offer in between.
        row.findViewById(R.id.item_remail).performClick();
        WriteActivity write = AppTest.opens(WriteActivity.class);
        Intent free = write.getIntent();
        assertEquals(author.id, free.getStringExtra("reUserId"));
        // The free reply carries the author's id and item 30001; the paid reply later carries item
        // 30002.
        assertEquals(30001, free.getIntExtra("remailItemId", 0));
        // Sent now, the free reply reaches the author and uses up the day's free reply.
        ((EditText) write.findViewById(R.id.write_et)).setText("回你一封信");
        write.findViewById(R.id.btn_commit).performClick();
        // Commit on a reply opens the time screen. There switch_send is turned on and confirmed,
        // and the dialog containing tv_total is then confirmed through the btn_sure found two
        // parents above tv_total.
        ChooseTimeActivity time = AppTest.opens(ChooseTimeActivity.class);
        AppTest.until(() -> ((TextView) time.findViewById(R.id.tv_two)).length() > 0);
        ((Switch) time.findViewById(R.id.switch_send)).setChecked(true);
        time.findViewById(R.id.btn_sure).performClick();
        AppTest.until(() -> time.getWindow().getDecorView().findViewById(R.id.tv_total) != null);
        ((View) time.getWindow().getDecorView().findViewById(R.id.tv_total).getParent().getParent())
                .findViewById(R.id.btn_sure).performClick();
        AppTest.until(() -> write.getWindow().getDecorView().findViewById(R.id.share_btn) != null);
        // The reply text in the author's mailbox shows the free reply was delivered.
        assertEquals("回你一封信", server.store.mailbox.of(author, server.store).get(0).letter.letterContent);

        // A second reply click, after the free reply is used, shows the paid offer instead.
        // Choosing btn1 opens the write screen with item 30002 and a price of 10.
        row.findViewById(R.id.item_remail).performClick();
        AppTest.until(() -> popup(R.id.tv_title1) != null
                && "10密币回信".contentEquals(((TextView) popup(R.id.tv_title1)).getText()));
        popup(R.id.btn1).performClick();
        Intent paid = AppTest.opens(WriteActivity.class).getIntent();
        assertEquals(30002, paid.getIntExtra("remailItemId", 0));
        assertEquals(10, paid.getIntExtra("remailPrice", 0));
    }

    @Test
    public void sharingALetterRecordsItOnTheServer() {
        // Of the share popup's targets, share_circle is the one clicked, and the server must then
        // record a share.
        row.findViewById(R.id.item_share).performClick();
        AppTest.until(() -> popup(R.id.share_circle) != null);
        popup(R.id.share_circle).performClick();
        AppTest.until(() -> !server.store.social.shares().isEmpty());
        // Each share is stored as an array whose third element is the shared letter's id.
        assertEquals(letter.letterId, server.store.social.shares().get(0)[2]);
    }

    @Test
    public void aReportNeedsItsTextAndIsStored() {
        // A long press on the row opens the popup with the report entry tip_tv.
        row.findViewById(R.id.item).performLongClick();
        AppTest.until(() -> popup(R.id.tip_tv) != null);
        popup(R.id.tip_tv).performClick();
        TipActivity tip = AppTest.opens(TipActivity.class);
        // Commit with an empty report text only shows a toast; the second commit, after text is
        // entered, reaches the server.
        tip.findViewById(R.id.btn_commit).performClick();
        AppTest.until(() -> "请填写举报内容".equals(AppTest.toast()));
        ((EditText) tip.findViewById(R.id.editText)).setText("广告");
        tip.findViewById(R.id.btn_commit).performClick();
        AppTest.until(() -> !server.store.social.reports().isEmpty());
        assertEquals(letter.letterId, server.store.social.reports().get(0).sourceId);
        assertNotNull(server.store.social.reports().get(0).reason);
    }
}
