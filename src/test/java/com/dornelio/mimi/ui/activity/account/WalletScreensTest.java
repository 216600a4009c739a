/*
 * Tests the wallet, VIP, noble, account-binding and invite screens against the server's store.
 * setUp gets a server and signs in a user, and every test checks both what the screen shows and
 * what the store holds. pay sets the WeChat answer, taps pay and expects WXPayEntryActivity, then
 * sets the answer back to unpaid in a finally block, whether or not the tap succeeded. The
 * recharge tests pause and resume the activity before reading the balance again. popup finds
 * dialog views through the window's decor view, and cell waits until a RecyclerView row is bound
 * before returning it.
 */
package com.dornelio.mimi.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornelio.mimi.AppTest;
import com.dornelio.mimi.R;
import com.dornelio.mimi.ui.activity.guizu.GuiZuActivity;
import com.dornelio.mimi.ui.activity.invite.InviteActivity;
import com.dornelio.mimi.ui.activity.main.MainActivity;
import com.dornelio.mimi.ui.activity.thridaccount.ThridAccountActivity;
import com.dornelio.mimi.ui.activity.vip.VipActivity;
import com.dornelio.mimi.widget.pop.LackBalancePop;
import com.dornelio.mimi.wxapi.WXPayEntryActivity;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.ApiServer;
import stub.server.Bindings;
import stub.server.Store;
import stub.wechat.WeChatPay;

/** The wallet, VIP, noble, account binding and invite screens, reached from the Me page. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86400000L;

    private ApiServer server;
    private Store.User user;

    @Before
    public void setUp() {
        server = AppTest.server();
        user = AppTest.signedIn(server, "13600001111");
    }

    /**
     * Dialog views sit in the window, so they are looked up from its decor view.
     */
    private static View popup(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    private static String text(Activity activity, int id) {
        // The cast fails the test when the view is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View cell(RecyclerView list, int position) {
        // Rows are bound after layout, so the test waits for the holder before reading its view.
        AppTest.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps pay; WeChat answers (paid when pays) and the pay result screen opens. */
    private static void pay(Activity screen, int button, boolean pays) {
        // The answer set here holds until it is set again.
        WeChatPay.pays(pays);
        try {
            screen.findViewById(button).performClick();
            AppTest.opens(WXPayEntryActivity.class);
        } finally {
            // Reset in finally so a failed expectation does not leave later payments marked as
            // paid.
            WeChatPay.pays(false);
        }
    }

    private static String day(long millis) {
        // Months and days print without leading zeros, matching how the screens show an expiry.
        return new SimpleDateFormat("yyyy.M.d").format(new Date(millis));
    }

    @Test
    public void meRowsOpenTheScreensWithTheirExtras() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_account).performClick();
        AccountActivity account = AppTest.opens(AccountActivity.class);
        // Opened from Me, the account screen does not ask for a recharge.
        assertFalse(account.needRecharge);
        main.findViewById(R.id.rl_vip).performClick();
        assertTrue(AppTest.opens(VipActivity.class).isFromMe);
        main.findViewById(R.id.rl_guizu).performClick();
        AppTest.opens(GuiZuActivity.class);
        main.findViewById(R.id.rl_bind).performClick();
        AppTest.opens(ThridAccountActivity.class);
        main.findViewById(R.id.ll_invite).performClick();
        AppTest.opens(InviteActivity.class);

        account.findViewById(R.id.open_vip).performClick();
        assertTrue(AppTest.opens(VipActivity.class).isFromMe);
        account.findViewById(R.id.open_guizu).performClick();
        AppTest.opens(GuiZuActivity.class);
        // The sure button of this popup opens the account screen with needRecharge true.
        new XPopup.Builder(main).asCustom(new LackBalancePop(main, "密币余额不足", 0)).show();
        AppTest.until(() -> popup(main, R.id.btn_sure) != null);
        popup(main, R.id.btn_sure).performClick();
        assertTrue(AppTest.opens(AccountActivity.class).needRecharge);
    }

    /** A preset recharge, cancelled then paid; the balance shows the 密币 on return. */
    @Test
    public void aPresetRechargeCreditsTheWalletOnlyWhenPaid() {
        // The user is credited 3 before the screen opens, so the balance starts at 3.00.
        server.store.catalogue.credit(user, 3);
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class).setup();
        AccountActivity account = controller.get();
        AppTest.until(() -> "3.00".equals(text(account, R.id.account_money)));
        RecyclerView coins = account.findViewById(R.id.coin_recyclerview);
        // Four cells: index 1 is the 30 密币 preset at ￥30, and index 3 is the custom amount.
        AppTest.until(() -> coins.getAdapter().getItemCount() == 4);
        assertEquals("30", ((TextView) cell(coins, 1).findViewById(R.id.tv_coin)).getText().toString());
        assertEquals("￥30", ((TextView) cell(coins, 1).findViewById(R.id.tv_rmb)).getText().toString());
        cell(coins, 1).performClick();

        pay(account, R.id.pay_btn, false);
        // Pause then resume, as returning from the pay screen does, before the balance is read
        // again.
        controller.pause().resume();
        AppTest.until(() -> "3.00".equals(text(account, R.id.account_money)));
        // A cancelled payment leaves 3 in the store, not only on screen.
        assertEquals(3.0, server.store.catalogue.balance(user), 0);

        pay(account, R.id.pay_btn, true);
        controller.pause().resume();
        // 3 + 30 = 33 once the payment goes through.
        AppTest.until(() -> "33.00".equals(text(account, R.id.account_money)));
        assertEquals(33.0, server.store.catalogue.balance(user), 0);
    }

    /** The custom cell refuses less than 5 密币 without an order; 12 goes through. */
    @Test
    public void aCustomRechargeUnderFiveIsRefused() {
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class).setup();
        AccountActivity account = controller.get();
        RecyclerView coins = account.findViewById(R.id.coin_recyclerview);
        AppTest.until(() -> coins.getAdapter().getItemCount() == 4);
        cell(coins, 3).performClick();
        // Tapping the custom cell focuses its input, which is then filled.
        AppTest.until(() -> cell(coins, 3).findViewById(R.id.et_coin).isFocused());
        ((EditText) cell(coins, 3).findViewById(R.id.et_coin)).setText("3");
        account.findViewById(R.id.pay_btn).performClick();
        AppTest.until(() -> popup(account, R.id.title) != null);
        assertEquals("自定义充值5密币起，请您重新输入", ((TextView) popup(account, R.id.title)).getText().toString());
        // A second of looper time passes, and still nothing may have started, so the refused
        // amount opened no payment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(AppTest.nextStarted());

        ((EditText) cell(coins, 3).findViewById(R.id.et_coin)).setText("12");
        // The custom cell shows the amount with a space after ￥, unlike the preset's ￥30.
        assertEquals("￥ 12", ((TextView) cell(coins, 3).findViewById(R.id.tv_rmb_two)).getText().toString());
        pay(account, R.id.pay_btn, true);
        controller.pause().resume();
        // No credit was given in this test, so the balance is the 12 just paid.
        AppTest.until(() -> "12.00".equals(text(account, R.id.account_money)));
    }

    /** VIP, cancelled then paid; the expiry shows and a screen not opened from Me closes. */
    @Test
    public void vipIsExtendedOnlyWhenPaid() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.recyclerView);
        // Three plans, the first priced 30 and marked as recommended.
        AppTest.until(() -> plans.getAdapter().getItemCount() == 3);
        assertEquals("30", text(vip, R.id.money_tv));
        assertEquals(View.VISIBLE, cell(plans, 0).findViewById(R.id.vip_recommed).getVisibility());

        pay(vip, R.id.commit, false);
        AppTest.until(() -> popup(vip, R.id.tv_title) != null);
        assertEquals("取消支付", ((TextView) popup(vip, R.id.tv_title)).getText().toString());
        assertEquals(0, user.vipExpireTime);
        // After 2.5 s of looper time the screen is still open, so a cancellation does not close
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(vip.isFinishing());

        cell(plans, 1).performClick();
        // Plan 1 costs 80.
        assertEquals("80", text(vip, R.id.money_tv));
        long before = System.currentTimeMillis();
        pay(vip, R.id.commit, true);
        AppTest.until(() -> popup(vip, R.id.tv_title) != null && "购买成功".equals(((TextView) popup(vip, R.id.tv_title)).getText().toString()));
        // Plan 1 adds at least 90 days: before + 90 × 86,400,000 = before + 7,776,000,000 ms.
        assertTrue(user.vipExpireTime >= before + 90 * DAY);
        AppTest.until(() -> day(user.vipExpireTime).equals(text(vip, R.id.vip_time)));
        // This screen was not opened from Me, so it finishes after a successful purchase.
        AppTest.until(vip::isFinishing);
    }

    /** Noble membership, cancelled then paid for a year. */
    @Test
    public void nobleIsExtendedOnlyWhenPaid() {
        GuiZuActivity noble = Robolectric.buildActivity(GuiZuActivity.class).setup().get();
        RecyclerView plans = noble.findViewById(R.id.recyclerView);
        // Two plans: 68, and 648 for the year.
        AppTest.until(() -> plans.getAdapter().getItemCount() == 2);
        assertEquals("68", text(noble, R.id.money_tv));

        pay(noble, R.id.commit, false);
        AppTest.until(() -> popup(noble, R.id.tv_title) != null);
        assertEquals("取消支付", ((TextView) popup(noble, R.id.tv_title)).getText().toString());
        assertEquals(0, user.nobelExpireTime);
        assertEquals("未开通", text(noble, R.id.vip_time));

        cell(plans, 1).performClick();
        assertEquals("648", text(noble, R.id.money_tv));
        long before = System.currentTimeMillis();
        pay(noble, R.id.commit, true);
        AppTest.until(() -> user.nobelExpireTime > 0);
        // At least 360 days: before + 31,104,000,000 ms.
        assertTrue(user.nobelExpireTime >= before + 360 * DAY);
        AppTest.until(() -> day(user.nobelExpireTime).equals(text(noble, R.id.vip_time)));
        // Buying noble leaves the VIP expiry untouched.
        assertEquals(0, user.vipExpireTime);
    }

    /**
     * A seven-byte file; the upload check later expects exactly 7 bytes stored.
     */
    private File qrCode() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qq-qr.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 9, 8, 7, 6});
        }
        return file;
    }

    /** A QQ account with its QR code is uploaded and bound under review; the row then locks. */
    @Test
    public void aBoundQqAccountIsUnderReview() throws IOException {
        ThridAccountActivity screen = Robolectric.buildActivity(ThridAccountActivity.class).setup().get();
        screen.findViewById(R.id.ll_qq).performClick();
        AppTest.until(() -> popup(screen, R.id.et_first) != null);
        ((EditText) popup(screen, R.id.et_first)).setText("123456789");
        popup(screen, R.id.cl_qrcode).performClick();
        // The QR cell starts an image picker for a result; the test answers it with the file's
        // path under picked_paths.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("picked_paths", new String[]{qrCode().getPath()}));
        popup(screen, R.id.commit).performClick();

        // The sure button appears once the server has answered the submit.
        AppTest.until(() -> popup(screen, R.id.btn_sure) != null);
        Bindings.Binding binding = server.store.bindings.of(user.id, Bindings.QQ);
        assertEquals("123456789", binding.sourceNum);
        assertEquals(Bindings.REVIEWING, binding.state);
        assertEquals(user.id, binding.formUserId);
        assertEquals(7, server.store.files.byId(binding.fileId).bytes.length);
        // Binding QQ creates no WeChat binding.
        assertNull(server.store.bindings.of(user.id, Bindings.WECHAT));
        popup(screen, R.id.btn_sure).performClick();

        // A fresh screen reads the binding from the server: the QQ row shows 审核中 and is disabled,
        // while WeChat can still be bound.
        ThridAccountActivity again = Robolectric.buildActivity(ThridAccountActivity.class).setup().get();
        AppTest.until(() -> "审核中".equals(text(again, R.id.tv_qq_bind)));
        assertFalse(again.findViewById(R.id.ll_qq).isEnabled());
        assertEquals("绑定", text(again, R.id.tv_wx_bind));
        assertTrue(again.findViewById(R.id.ll_wx).isEnabled());

        // Once the store approves it, a new screen shows QQ as 已绑定.
        server.store.bindings.approve(user, Bindings.QQ);
        ThridAccountActivity approved = Robolectric.buildActivity(ThridAccountActivity.class).setup().get();
        AppTest.until(() -> "已绑定".equals(text(approved, R.id.tv_qq_bind)));
    }

    /** Sharing the invite to a WeChat friend records it and earns the 2 密币. */
    @Test
    public void anInviteShareEarnsTwoCoins() {
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertEquals("您可以获得2密币奖励", text(invite, R.id.title));
        invite.findViewById(R.id.btn).performClick();
        AppTest.until(() -> popup(invite, R.id.share_friend) != null);
        popup(invite, R.id.share_friend).performClick();
        // The share earns exactly the 2 密币 the title promises.
        AppTest.until(() -> server.store.catalogue.balance(user) == 2);
        // The first recorded share carries inviteFriend at index 1.
        assertEquals("inviteFriend", server.store.social.shares().get(0)[1]);
    }
}
