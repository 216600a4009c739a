/*
 * Follows a letter from WriteActivity through ChooseWayActivity and ChooseTimeActivity to the stub
 * server, checking the letter's send flag, its notices, the sender's balance and the popups shown
 * on the writer. setUp signs a sender in and builds the writer. commitToPhone picks a way (by
 * phone, or by letter code when phone is null), enters the text and commits; writeToPhone then
 * takes the ChooseTimeActivity that opens and returns it once its tv_two text is filled. Popups
 * are found through each activity's decor view by id. The paper-letter tests pay through the
 * WeChatPay stub, whose answer WeChatPay.pays switches.
 */
package com.dornelio.mimi.ui.activity.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.ui.activity.choosetime.ChooseTimeActivity;
import com.dornelio.mimi.ui.activity.writeway.ChooseWayActivity;
import com.dornelio.mimi.ui.fragment.pager.PagerFragment;
import com.dornelio.mimi.wxapi.WXPayEntryActivity;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ApiServer;
import stub.server.Letters;
import stub.server.Store;
import stub.wechat.WeChatPay;

/**
 * After the letter is written, when it goes and the extras bought for it; the paper
 * letter paid through WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class SendLetterTest {

    private ApiServer server;
    private Store.User user;
    private WriteActivity write;

    @Before
    public void setUp() {
        server = AppTest.server();
        user = AppTest.signedIn(server, "13500001111");
        write = Robolectric.buildActivity(WriteActivity.class).setup().get();
    }

    private static View popup(android.app.Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** Writes a letter to this phone (or by letter code, phone null) and opens the send-time screen it hands on to. */
    private ChooseTimeActivity writeToPhone(String phone) {
        commitToPhone(phone);
        ChooseTimeActivity time = AppTest.opens(ChooseTimeActivity.class);
        // The time screen is handed back only once tv_two is non-empty, so its options are filled
        // before a test uses them.
        AppTest.until(() -> ((TextView) time.findViewById(R.id.tv_two)).length() > 0);
        return time;
    }

    private void commitToPhone(String phone) {
        write.findViewById(R.id.choose_way_ll).performClick();
        ChooseWayActivity way = AppTest.opens(ChooseWayActivity.class);
        // cl_things picks the letter-code way and cl_phone the phone way, which also needs the
        // number typed.
        way.findViewById(phone == null ? R.id.cl_things : R.id.cl_phone).performClick();
        if (phone != null) {
            ((EditText) way.findViewById(R.id.phone_et)).setText(phone);
        }
        way.findViewById(R.id.btn_sure).performClick();
        ((EditText) write.findViewById(R.id.write_et)).setText("见字如面");
        // The way is chosen before the text is written; commit then hands on to the send-time
        // screen.
        write.findViewById(R.id.btn_commit).performClick();
    }

    /** Sends now with an SMS notice to the phone, confirming the total on SurePop. */
    private void sendNowWithSms(ChooseTimeActivity time, String phone) {
        ((Switch) time.findViewById(R.id.switch_send)).setChecked(true);
        ((Switch) time.findViewById(R.id.switch_sms)).setChecked(true);
        ((EditText) time.findViewById(R.id.et_phone_sms)).setText(phone);
        time.findViewById(R.id.btn_sure).performClick();
        AppTest.until(() -> popup(time, R.id.tv_total) != null);
        // Sending now with an SMS notice must total 2 of the app's coins on SurePop.
        assertEquals("2密币", ((TextView) popup(time, R.id.tv_total)).getText().toString());
        ((View) popup(time, R.id.tv_total).getParent().getParent()).findViewById(R.id.btn_sure).performClick();
    }

    @Test
    public void aLetterSentNowWithAnSmsNoticeReachesThatPhonesInbox() {
        Store.User reader = server.store.signedInUser("13900004444");
        // 10 credited, minus the total of 2, leaves the balance of 8.0 checked below.
        server.store.catalogue.credit(user, 10);
        ChooseTimeActivity time = writeToPhone("13900004444");
        sendNowWithSms(time, "13900004444");

        AppTest.until(time::isFinishing);
        Letters.Letter letter = server.store.letters.of(user).get(0);
        assertEquals(1, letter.isSend);
        // The reader's mailbox holds the same letter object as the sender's list.
        assertEquals(letter, server.store.mailbox.of(reader, server.store).get(0).letter);
        assertTrue(letter.notices.get(0).startsWith("sendNotice"));
        assertEquals(8.0, server.store.catalogue.balance(user), 0);
        // After the time screen finishes, the writer shows the success popup with its share
        // button.
        AppTest.until(() -> popup(write, R.id.share_btn) != null);
    }

    @Test
    public void aTimeLeftBehindIsNotCarriedByTheSmsOfALetterSentNow() {
        server.store.catalogue.credit(user, 10);
        ChooseTimeActivity time = writeToPhone("13900004444");
        ((Switch) time.findViewById(R.id.switch_timing)).setChecked(true);
        time.findViewById(R.id.btn_sure).performClick();
        AppTest.until(() -> popup(time, R.id.tv_total) != null);
        View shown = popup(time, R.id.tv_total);
        // Climbs from the total to the enclosing BasePopupView, so the back key goes to the popup
        // view itself.
        while (!(shown instanceof BasePopupView)) {
            shown = (View) shown.getParent();
        }
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppTest.until(() -> popup(time, R.id.tv_total) == null);

        sendNowWithSms(time, "13900004444");
        AppTest.until(time::isFinishing);
        // The notice's JSON carries an empty preSendTime, not the time chosen before.
        assertTrue(server.store.letters.of(user).get(0).notices.get(0).contains("\"preSendTime\":\"\""));
    }

    @Test
    public void anSmsOptionTappedBeforeTheOptionsCameIsIgnored() {
        commitToPhone("13900004444");
        // The letter reaches the server before the server goes down, so only the time screen's own
        // request fails, which shows a toast.
        AppTest.until(() -> !server.store.letters.of(user).isEmpty());
        server.setDown(true);
        ChooseTimeActivity time = AppTest.opens(ChooseTimeActivity.class);
        AppTest.until(() -> AppTest.toast() != null);
        ((Switch) time.findViewById(R.id.switch_sms)).setChecked(true);
        // With no options loaded, switching SMS on and tapping the first option leave the screen
        // open.
        time.findViewById(R.id.ll_one).performClick();
        assertFalse(time.isFinishing());
    }

    @Test
    public void extrasBeyondTheBalanceAreRefusedWithTheRechargeOffer() {
        // No credit is added, so the 2 needed for sending now with SMS is refused.
        ChooseTimeActivity time = writeToPhone("13900004444");
        sendNowWithSms(time, "13900004444");

        AppTest.until(() -> popup(time, R.id.btn_cancel) != null);
        assertEquals("密币余额不足", ((TextView) popup(time, R.id.title)).getText().toString());
        // The refusal popup offers a recharge, and the letter gets no notice.
        assertTrue(server.store.letters.of(user).get(0).notices.isEmpty());
    }

    /** Neither now nor a time: the letter stays a draft, for the outbox; a wrong SMS phone is refused first. */
    @Test
    public void aLetterKeptUnsentStaysADraftAndAWrongSmsPhoneIsRefused() {
        ChooseTimeActivity time = writeToPhone("13900004444");
        ((Switch) time.findViewById(R.id.switch_sms)).setChecked(true);
        ((EditText) time.findViewById(R.id.et_phone_sms)).setText("12345");
        // 12345 is not a valid phone, so confirming shows the phone error in a popup instead of
        // the total.
        time.findViewById(R.id.btn_sure).performClick();
        AppTest.until(() -> popup(time, R.id.title) != null);
        assertEquals("请输入正确的手机号", ((TextView) popup(time, R.id.title)).getText().toString());

        ((Switch) time.findViewById(R.id.switch_sms)).setChecked(false);
        // With SMS off and neither send-now nor timing on, the popup says the letter will not be
        // sent and can be sent from the outbox; confirming leaves isSend at 0.
        time.findViewById(R.id.btn_sure).performClick();
        AppTest.until(() -> popup(time, R.id.tv_total) != null);
        assertEquals("信件将不会寄出，可前往寄信箱寄出", ((TextView) popup(time, R.id.tv_time)).getText().toString());
        ((View) popup(time, R.id.tv_total).getParent().getParent()).findViewById(R.id.btn_sure).performClick();
        AppTest.until(time::isFinishing);
        assertEquals(0, server.store.letters.of(user).get(0).isSend);
        AppTest.until(() -> popup(write, R.id.share_btn) != null);
    }

    /** WriteSuccessPop: the letter's code is copied; the keeping time can be extended (VIP or a share). */
    @Test
    public void theSuccessPopupCopiesTheCodeAndOffersALongerKeep() {
        // Letter-code way, sent now, no SMS.
        ChooseTimeActivity time = writeToPhone(null);
        ((Switch) time.findViewById(R.id.switch_send)).setChecked(true);
        time.findViewById(R.id.btn_sure).performClick();
        AppTest.until(() -> popup(time, R.id.tv_total) != null);
        ((View) popup(time, R.id.tv_total).getParent().getParent()).findViewById(R.id.btn_sure).performClick();
        // The copy button must be shown, not merely present in the view tree.
        AppTest.until(() -> popup(write, R.id.copy_btn) != null && popup(write, R.id.copy_btn).isShown());
        // The copied text must equal the letterId the server stored.
        String code = server.store.letters.of(user).get(0).letterId;
        popup(write, R.id.copy_btn).performClick();
        assertEquals(code, ((android.content.ClipboardManager) write.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", AppTest.toast());

        TextView expire = (TextView) popup(write, R.id.expire_tv);
        ((android.text.Spanned) expire.getText()).getSpans(0, expire.length(), android.text.style.ClickableSpan.class)[0].onClick(expire);
        AppTest.until(() -> popup(write, R.id.ll_share) != null);
    }

    /** Chooses the paper way with a recipient, writes and confirms the price; WeChat answers. */
    private WXPayEntryActivity payForAPaperLetter() {
        write.findViewById(R.id.choose_way_ll).performClick();
        ChooseWayActivity way = AppTest.opens(ChooseWayActivity.class);
        way.findViewById(R.id.cl_zhizhi).performClick();
        // The paper way's form is inside a PagerFragment; the view of the last such fragment in
        // the manager's list is used.
        View paper = null;
        for (Fragment fragment : way.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PagerFragment) {
                paper = fragment.getView();
            }
        }
        ((EditText) paper.findViewById(R.id.receiver_name_et)).setText("张三");
        ((EditText) paper.findViewById(R.id.receiver_phone_et)).setText("13900005555");
        ((EditText) paper.findViewById(R.id.receiver_adress_et)).setText("上海市人民路1号");
        ((Switch) paper.findViewById(R.id.switch_send)).setChecked(true);
        paper.findViewById(R.id.btn_sure).performClick();
        ((EditText) write.findViewById(R.id.write_et)).setText("纸短情长");
        write.findViewById(R.id.btn_commit).performClick();
        AppTest.until(() -> popup(write, R.id.btn_cancel) != null);
        // The price confirm popup must mention a payment of 20; confirming it opens
        // WXPayEntryActivity.
        assertTrue(((TextView) popup(write, R.id.title)).getText().toString().contains("需要支付20元"));
        popup(write, R.id.btn_sure).performClick();
        return AppTest.opens(WXPayEntryActivity.class);
    }

    @Test
    public void anUnpaidPaperLetterIsNotSent() {
        // Unless switched on, the pay stub does not pay, so the writer shows the cancelled-payment
        // popup and the letter keeps postType letter.
        payForAPaperLetter();
        AppTest.until(() -> popup(write, R.id.tv_title) != null);
        assertEquals("取消支付", ((TextView) popup(write, R.id.tv_title)).getText().toString());
        assertEquals("letter", server.store.letters.of(user).get(0).postType);
    }

    @Test
    public void aPaidPaperLetterGoesByPost() {
        // Payment is switched on for this flow only and switched back in finally, so other tests
        // see the unpaid default.
        WeChatPay.pays(true);
        try {
            payForAPaperLetter();
        } finally {
            WeChatPay.pays(false);
        }
        AppTest.until(() -> "购买纸质成功".equals(AppTest.toast()));
        Letters.Letter letter = server.store.letters.of(user).get(0);
        assertEquals("paperMail", letter.postType);
        // postTypeNum joins the receiver's name, phone and address with single spaces.
        assertEquals("张三 13900005555 上海市人民路1号", letter.postTypeNum);
        assertEquals(1, letter.isSend);
        AppTest.until(() -> popup(write, R.id.share_btn) != null);
    }
}
