/*
 * Sets up a sender and a reader in the stub store, seeds letters between them, then opens the main
 * screen on the mailbox tab and works its inbox and outbox lists. Which user is signed in decides
 * the side under test: the reader for the inbox tests, the sender for the outbox tests. Row and
 * popup lookups return null until their views exist. Each step therefore polls with AppTest.until,
 * then checks both the screen and the server's store, which holds mailbox entries, letters, read
 * counts and the wallet balance.
 */
package com.dornelio.mimi.ui.fragment.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.dornelio.mimi.ui.fragment.receive.ReceiveFragment;
import com.dornelio.mimi.ui.fragment.send.SendFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Letters;
import stub.server.Mailbox;
import stub.server.Store;

/** The mailbox tab, its inbox (open, delete, unlock) and its outbox (send a draft, delete). */
@RunWith(RobolectricTestRunner.class)
public class MailboxTest {

    /**
     * Phone numbers of the two users; READER is also the number that letters are addressed to.
     */
    private static final String SENDER = "13700001111";
    private static final String READER = "13700002222";

    private ApiServer server;
    private MainActivity main;
    private PersonalFragment personal;

    @Before
    public void setUp() {
        server = AppTest.server();
    }

    /** A letter the sender sent to the reader's phone; the server delivers it to the reader's inbox. */
    private Letters.Letter sentToReader(Store.User sender, String text) {
        // isInIndex 0 keeps the letter off the public feed. isSend 1 makes it a sent letter rather
        // than a draft, the state the outbox tests set to 0.
        Letters.Letter letter = server.store.letters.write(sender, text);
        letter.postType = "mobile";
        letter.postTypeNum = READER;
        letter.isInIndex = 0;
        letter.isSend = 1;
        return letter;
    }

    /** Opens the main screen on the 信箱 tab. */
    private void openMailbox() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        personal = AppTest.openTab(main, "信箱", PersonalFragment.class);
    }

    /**
     * Finds the inbox or outbox page's list among the personal fragment's child fragments; a
     * missing page fails the test with the type's name.
     */
    private RecyclerView list(Class<? extends Fragment> type) {
        for (Fragment fragment : personal.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Returns null while the row has no view holder, so row and rowText can sit inside
     * AppTest.until conditions without throwing.
     */
    private static View row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(id);
    }

    private static String rowText(RecyclerView list, int position) {
        View text = row(list, position, R.id.index_item_context);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    private View popup(int id) {
        return main.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Returns the user's first mailbox entry, in the order the server's mailbox returns them.
     */
    private Mailbox.Mail mail(Store.User reader) {
        return server.store.mailbox.of(reader, server.store).get(0);
    }

    /**
     * Two unread letters from another user show the inbox's badge until both are opened, the
     * first twice (the sender sees the read); delete removes one.
     */
    @Test
    public void inboxOpensAndDeletesALetterFromAnotherUser() {
        Store.User sender = server.store.signedInUser(SENDER);
        Store.User reader = AppTest.signedIn(server, READER);
        Letters.Letter letter = sentToReader(sender, "见字如面");
        sentToReader(sender, "再寄一封");
        openMailbox();
        // The badge is the tab_iv view in the first tab's custom view. The test expects it visible
        // with one or two unread letters and gone at zero.
        View badge = ((TabLayout) personal.getView().findViewById(R.id.tab_layout)).getTabAt(0).getCustomView().findViewById(R.id.tab_iv);
        RecyclerView inbox = list(ReceiveFragment.class);
        AppTest.until(() -> rowText(inbox, 1) != null);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The test does not fix the order of the two rows. The first letter's index is found by
        // its text, and the other row is 1 - first.
        int first = "见字如面".equals(rowText(inbox, 0)) ? 0 : 1;
        assertEquals("寄信人ID:" + sender.id, ((TextView) row(inbox, first, R.id.index_top)).getText().toString());
        assertEquals(View.VISIBLE, row(inbox, first, R.id.new_mail).getVisibility());

        row(inbox, first, R.id.item).performClick();
        AppTest.until(() -> row(inbox, first, R.id.new_mail).getVisibility() == View.GONE);
        // One open counts one read on the letter. The badge stays because the second letter is
        // still unread.
        assertEquals(1, letter.readNum);
        assertEquals(View.VISIBLE, badge.getVisibility());
        row(inbox, first, R.id.item).performClick();
        // A second open of the same letter is given one second of wall-clock time, after which the
        // unread count must still be 1, so reopening does not count again.
        long answered = System.currentTimeMillis() + 1000;
        AppTest.until(() -> System.currentTimeMillis() > answered);
        assertEquals(1, AppPrefs.getUnreadNum());
        row(inbox, 1 - first, R.id.item).performClick();
        AppTest.until(() -> row(inbox, 1 - first, R.id.new_mail).getVisibility() == View.GONE);
        // Opening the other letter takes the unread count from 1 to 0, and the badge goes with it.
        assertEquals(0, AppPrefs.getUnreadNum());
        assertEquals(View.GONE, badge.getVisibility());

        // delete_tv asks for confirmation first; the popup title shown after confirming reports
        // the result.
        row(inbox, first, R.id.delete_tv).performClick();
        AppTest.until(() -> popup(R.id.btn_sure) != null);
        popup(R.id.btn_sure).performClick();
        AppTest.until(() -> popup(R.id.tv_title) != null);
        assertEquals("删除成功", ((TextView) popup(R.id.tv_title)).getText().toString());
        AppTest.until(() -> inbox.getAdapter().getItemCount() == 1);
        assertEquals("再寄一封", mail(reader).letter.letterContent);
        // Deleting from the inbox removes only the reader's mail entry, while the letter itself
        // stays in the letters store.
        assertTrue(server.store.letters.byId(letter.letterId) != null);
    }

    /** A VIP opens an expired letter again for free. */
    @Test
    public void aVipUnlocksAnExpiredLetterForFree() {
        Store.User sender = server.store.signedInUser(SENDER);
        Store.User reader = AppTest.signedIn(server, READER);
        // VIP lasts a day (86400000 ms) from now and the letter expired one second ago, so the row
        // shows as locked.
        reader.vipExpireTime = System.currentTimeMillis() + 86400000L;
        sentToReader(sender, "过期的信").expireTime = System.currentTimeMillis() - 1000;
        openMailbox();
        RecyclerView inbox = list(ReceiveFragment.class);
        AppTest.until(() -> row(inbox, 0, R.id.cl_lock) != null && row(inbox, 0, R.id.cl_lock).getVisibility() == View.VISIBLE);
        // A locked row shows cl_lock and hides the letter's item view.
        assertEquals(View.GONE, row(inbox, 0, R.id.item).getVisibility());

        // btn_unlock on the locked row opens the unlock offer; for a VIP its title says the unlock
        // is free.
        row(inbox, 0, R.id.btn_unlock).performClick();
        AppTest.until(() -> popup(R.id.btn_sure) != null);
        assertEquals("亲爱的密密会员，您可免费解封信件", ((TextView) popup(R.id.title)).getText().toString());
        popup(R.id.btn_sure).performClick();
        AppTest.until(() -> row(inbox, 0, R.id.item).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(inbox, 0, R.id.cl_lock).getVisibility());
        assertTrue(mail(reader).opened);
        // The free unlock opens the mail and leaves the reader's balance at 0.
        assertEquals(0.0, server.store.catalogue.balance(reader), 0);
    }

    /** Without VIP and without 5 密币 the unlock offers a recharge and the letter stays locked. */
    @Test
    public void withoutVipOrBalanceTheUnlockOffersARecharge() {
        Store.User sender = server.store.signedInUser(SENDER);
        Store.User reader = AppTest.signedIn(server, READER);
        // Neither VIP time nor coins are given, so the reader can pay in neither way.
        sentToReader(sender, "过期的信").expireTime = System.currentTimeMillis() - 1000;
        openMailbox();
        RecyclerView inbox = list(ReceiveFragment.class);
        AppTest.until(() -> row(inbox, 0, R.id.btn_unlock) != null && row(inbox, 0, R.id.btn_unlock).isShown());

        row(inbox, 0, R.id.btn_unlock).performClick();
        AppTest.until(() -> popup(R.id.ll_coin) != null);
        assertTrue(((TextView) popup(R.id.title)).getText().toString().contains("5密币"));
        // Choosing to pay in coins opens a second dialog. Its title is found through the cancel
        // button's grandparent and says the balance is too low.
        popup(R.id.ll_coin).performClick();
        AppTest.until(() -> popup(R.id.btn_cancel) != null);
        View lack = (View) popup(R.id.btn_cancel).getParent().getParent();
        assertEquals("密币余额不足", ((TextView) lack.findViewById(R.id.title)).getText().toString());
        // Nothing was paid, so the mail stays unopened and the row stays locked.
        assertFalse(mail(reader).opened);
        assertEquals(View.VISIBLE, row(inbox, 0, R.id.cl_lock).getVisibility());
    }

    /** A draft is sent from the outbox (the server delivers it to the phone's owner); a letter is deleted. */
    @Test
    public void outboxSendsADraftAndDeletesALetter() {
        Store.User reader = server.store.signedInUser(READER);
        Store.User user = AppTest.signedIn(server, SENDER);
        // old stays off the public feed. draft is addressed to READER's phone with isSend 0,
        // making it the only row with a send button.
        Letters.Letter old = server.store.letters.write(user, "旧信");
        old.isInIndex = 0;
        Letters.Letter draft = server.store.letters.write(user, "草稿");
        draft.postType = "mobile";
        draft.postTypeNum = READER;
        draft.isInIndex = 0;
        draft.isSend = 0;
        openMailbox();
        // 密我's 发出的信件 (rl_send) opens the outbox
        ViewPager pages = main.findViewById(R.id.vp_main);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pages.getAdapter();
        // The last page of the main pager is used as the personal page. Clicking its rl_send entry
        // must move the pager to the mailbox with the outbox tab, at position 1, selected.
        int me = tabs.getCount() - 1;
        pages.setCurrentItem(me);
        tabs.getItem(me).getView().findViewById(R.id.rl_send).performClick();
        AppTest.until(() -> tabs.getItem(pages.getCurrentItem()) == personal);
        assertEquals(1, ((TabLayout) personal.getView().findViewById(R.id.tab_layout)).getSelectedTabPosition());
        RecyclerView outbox = list(SendFragment.class);
        // The outbox lists the draft before the old letter, and only the unsent draft shows
        // send_ll.
        AppTest.until(() -> "草稿".equals(rowText(outbox, 0)) && "旧信".equals(rowText(outbox, 1)));
        assertEquals(View.VISIBLE, row(outbox, 0, R.id.send_ll).getVisibility());
        assertEquals(View.GONE, row(outbox, 1, R.id.send_ll).getVisibility());

        row(outbox, 0, R.id.send_ll).performClick();
        AppTest.until(() -> popup(R.id.switch_sms) != null);
        ((Switch) popup(R.id.switch_sms)).setChecked(false);
        // With the SMS switch turned off just above, confirming sends the draft without a notice.
        popup(R.id.btn_sure).performClick();
        AppTest.until(() -> popup(R.id.tv_title) != null);
        assertEquals("寄出成功", ((TextView) popup(R.id.tv_title)).getText().toString());
        assertEquals(1, draft.isSend);
        // Sending sets isSend to 1 and delivers the same letter object to the reader's mailbox.
        assertEquals(draft, server.store.mailbox.of(reader, server.store).get(0).letter);
        AppTest.until(() -> row(outbox, 0, R.id.send_ll).getVisibility() == View.GONE);

        // The success popup must be gone before the delete. Otherwise the next wait for tv_title
        // would find this old popup and pass early.
        AppTest.until(() -> popup(R.id.tv_title) == null);
        row(outbox, 1, R.id.delete_tv).performClick();
        AppTest.until(() -> popup(R.id.btn_sure) != null);
        popup(R.id.btn_sure).performClick();
        AppTest.until(() -> popup(R.id.tv_title) != null);
        assertEquals("删除成功", ((TextView) popup(R.id.tv_title)).getText().toString());
        AppTest.until(() -> outbox.getAdapter().getItemCount() == 1);
        // Unlike the inbox delete, deleting from the outbox removes the letter from the store,
        // leaving the draft as the only row.
        assertEquals(null, server.store.letters.byId(old.letterId));
        assertEquals("草稿", rowText(outbox, 0));
    }

    /** A draft sent with an SMS notice pays the notice from the wallet (POST item). */
    @Test
    public void outboxSendsADraftWithAnSmsNotice() {
        server.store.signedInUser(READER);
        Store.User user = AppTest.signedIn(server, SENDER);
        // Ten coins are credited so the notice can be paid from the wallet.
        server.store.catalogue.credit(user, 10);
        Letters.Letter draft = server.store.letters.write(user, "草稿");
        draft.postType = "mobile";
        draft.postTypeNum = READER;
        draft.isInIndex = 0;
        draft.isSend = 0;
        openMailbox();
        ((TabLayout) personal.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView outbox = list(SendFragment.class);
        // The outbox tab was selected directly on the tab layout, not through the personal page.
        AppTest.until(() -> "草稿".equals(rowText(outbox, 0)));

        row(outbox, 0, R.id.send_ll).performClick();
        // Waits until the dialog's tv_one shows text before switching on the notice and choosing
        // ll_one.
        AppTest.until(() -> popup(R.id.tv_one) != null && ((TextView) popup(R.id.tv_one)).length() > 0);
        ((Switch) popup(R.id.switch_sms)).setChecked(true);
        ((EditText) popup(R.id.et_phone_sms)).setText(READER);
        popup(R.id.ll_one).performClick();
        popup(R.id.btn_sure).performClick();
        AppTest.until(() -> popup(R.id.tv_title) != null);
        assertEquals("寄出成功", ((TextView) popup(R.id.tv_title)).getText().toString());
        assertEquals(1, draft.isSend);
        // The first notice recorded on the draft starts with item 60001. With 10 coins credited
        // and 9 left, the notice cost 1 coin.
        assertTrue(draft.notices.get(0).startsWith("60001"));
        assertEquals(9.0, server.store.catalogue.balance(user), 0);
    }
}
