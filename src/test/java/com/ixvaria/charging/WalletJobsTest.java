/*
 * Robolectric tests that open the wallet screens against a StubServer, act on them as a user
 * would, and check three things: the text the screens show, the requests the app sent to the
 * server, and the wallet balances in the server's JSON store. Before each test, signIn resets the
 * server and signs the seeded user in, so every test starts from 88.50 in the personal wallet and
 * 1000 in the enterprise wallet E0001. A test opens an activity through AppHost and waits with
 * shown until the activity's loaded content is in place. It then drives the screen with click, tap
 * or pick, each of which idles the main looper, and polls with AppHost.runUntil for results that
 * arrive later. The server field is replaced for each test, and the static helpers keep no state
 * of their own.
 */
package com.ixvaria.charging;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.ui.me.activity.MyWalletActivity;
import com.ixvaria.charging.ui.me.activity.RechargeActivity;
import com.ixvaria.charging.ui.me.activity.RechargeRecordActivity;
import com.ixvaria.charging.ui.me.activity.TransferActivity;
import com.ixvaria.charging.ui.me.activity.WalletDetailsActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, recharge, transfer, transaction details and the recharge/transfer records, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * The signed-in user's phone number; the personal wallet's card number is this with a "P" in
     * front, as the recharge and transfer tests assert.
     */
    static final String PHONE = "13800138000";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = signedIn();
    }

    /** The stand-in in its seeded state with the first seeded user signed in. */
    static StubServer signedIn() throws Exception {
        // Reset comes before sign-in, so the balances and record lists the tests assert on start
        // from the seeded state.
        StubServer server = AppHost.server();
        server.reset();
        AppHost.signIn(server, PHONE);
        return server;
    }

    @Test
    public void walletShowsTheBalancesAndTheEnterpriseCertificationHint() throws Exception {
        Activity wallet = open(new Intent(app, MyWalletActivity.class));
        // The balance appears only after the screen's data loads, so the test polls instead of
        // asserting at once.
        AppHost.runUntil(() -> shows(wallet, "88.50"), 10000);
        assertTrue(shows(wallet, "深圳市示例科技有限公司") && shows(wallet, "1000.00"));
        // Both the certificate icon and the add-company row must each open exactly one new dialog.
        // Counting the shown dialogs before each click proves the dialog is new rather than one
        // left from the first pass.
        for (int id : new int[]{R.id.iv_enterprise_certification, R.id.ll_add_company}) {
            int shown = ShadowDialog.getShownDialogs().size();
            click(wallet.findViewById(id));
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            assertTrue(shows(ShadowDialog.getLatestDialog(), "企业认证是指"));
        }
        click(wallet.findViewById(R.id.tv_my_wallet_recharge));
        // getNextStartedActivity removes the intent it returns, so the assertion after the next
        // click sees only the activity that click started.
        assertEquals(RechargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(wallet.findViewById(R.id.iv_wallet_rightBtn));
        assertEquals(RechargeRecordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeByAlipayToThePickedWalletStaysUnpaid() throws Exception {
        Activity recharge = open(new Intent(app, RechargeActivity.class));
        AppHost.runUntil(() -> shows(recharge, "深圳市示例科技有限公司"), 10000);
        // The screen starts on the enterprise wallet; picking row 0 of the wallet dialog switches
        // to the personal wallet with its 88.50 balance.
        click(recharge.findViewById(R.id.rl_register_check_wallet));
        pick(ShadowDialog.getLatestDialog(), 0);
        assertTrue(shows(recharge, "个人钱包") && shows(recharge, "88.50"));
        click(recharge.findViewById(R.id.rb_recharge_100));
        click(recharge.findViewById(R.id.rl_charging_alipay));
        click(recharge.findViewById(R.id.tv_recharge_commit));

        AppHost.runUntil(() -> server.requests("/api/alipay/pay").size() == 1, 10000);
        StubServer.Request order = server.requests("/api/alipay/pay").get(0);
        // The preset 100 button sets totalFee to "100", and the order is charged to the picked
        // personal card "P" + PHONE.
        assertEquals("100", order.form.get("totalFee"));
        assertEquals("P" + PHONE, order.form.get("chargingCardNo"));
        AppHost.runFor(3000);
        // the Alipay SDK answers unpaid: the server's order status is not asked and nothing is credited
        assertTrue(server.requests("/api/mp/pay/callback").isEmpty());
        assertFalse(recharge.isFinishing());
        // A delta of 0 makes this an exact comparison: 88.5 before the recharge and 88.5 after it.
        assertEquals(88.5, wallet("P" + PHONE).get("balance").getAsDouble(), 0);
    }

    @Test
    public void rechargeByWechatWithoutWechatAsksToInstallIt() throws Exception {
        Activity recharge = open(new Intent(app, RechargeActivity.class));
        AppHost.runUntil(() -> shows(recharge, "深圳市示例科技有限公司"), 10000);
        ((EditText) recharge.findViewById(R.id.edt_recharge_money)).setText("30");
        click(recharge.findViewById(R.id.rl_charging_wechat));
        click(recharge.findViewById(R.id.tv_recharge_commit));
        // WeChat is not installed in this test, so the app shows the install toast and must not
        // place the order.
        AppHost.runFor(500);
        assertEquals("请您先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/mp/pay").isEmpty());
    }

    @Test
    public void rechargeByWechatCreditsTheWalletOnlyOnceThePaymentIsPaid() throws Exception {
        // Installed before the screen opens, so the app finds WeChat when the commit is tapped.
        AppHost.installWechat();
        Activity recharge = open(new Intent(app, RechargeActivity.class));
        AppHost.runUntil(() -> shows(recharge, "深圳市示例科技有限公司"), 10000);
        ((EditText) recharge.findViewById(R.id.edt_recharge_money)).setText("30");
        click(recharge.findViewById(R.id.rl_charging_wechat));
        click(recharge.findViewById(R.id.tv_recharge_commit));
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        AppHost.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        Intent toWechat = shadowOf(app).getNextStartedActivity();
        assertEquals(MMessageActV2.MM_ENTRY_PACKAGE_NAME, toWechat.getComponent().getPackageName());
        StubServer.Request order = server.requests("/api/mp/pay").get(0);
        assertEquals("30", order.form.get("total_fee"));
        // No wallet was picked here, so the order goes to the enterprise wallet E0001 that the
        // screen starts on.
        assertEquals("E0001", order.form.get("chargingCardNo"));
        // The prepay id with its two leading characters dropped must equal the orderId the app
        // later reports to /api/mp/pay/callback.
        String orderId = toWechat.getStringExtra("_wxapi_payreq_prepayid").substring(2);

        // WeChat answers before the payment is paid: the server still reports it unpaid
        AppHost.wechatAnswers(BaseResp.ErrCode.ERR_OK, null);
        // The app asks the server through the callback, and an unpaid order gives this failure
        // toast; the balance stays at 1000.
        AppHost.runUntil(() -> "支付失败 - code:3".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(orderId, server.requests("/api/mp/pay/callback").get(0).form.get("orderId"));
        assertEquals(1000, wallet("E0001").get("balance").getAsDouble(), 0);

        markPaid(orderId);
        // The same WeChat answer now meets a paid order, so 1000 + 30 = 1030 is credited and the
        // screen closes.
        AppHost.wechatAnswers(BaseResp.ErrCode.ERR_OK, null);
        AppHost.runUntil(recharge::isFinishing, 10000);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1030, wallet("E0001").get("balance").getAsDouble(), 0);
    }

    @Test
    public void transferMovesTheAmountAfterConfirmationAndItsRecordOpensItsDetail() throws Exception {
        Activity transfer = open(new Intent(app, TransferActivity.class));
        // The hint shows the transfer limit, which is the personal balance of 88.50.
        AppHost.runUntil(() -> shows(transfer, "最多转账88.50元"), 10000);
        ((EditText) transfer.findViewById(R.id.edt_transfer_money)).setText("10");
        click(transfer.findViewById(R.id.tv_transfer_commit));
        // Committing only opens the confirmation; no transfer request may be sent until it is
        // answered.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm, "您确定要向深圳市示例科技有限公司转账10元吗?"));
        assertTrue(server.requests("/api/app/transfer/{token}/transferAccount").isEmpty());
        // Clicking tv_cancle in this dialog is what sends the transfer, as the request and the new
        // balances that follow show.
        click(confirm.findViewById(R.id.tv_cancle));
        AppHost.runUntil(transfer::isFinishing, 10000);
        assertEquals("E0001", server.requests("/api/app/transfer/{token}/transferAccount").get(0).form.get("cardNo"));
        // The transfer moves 10 from the personal wallet to E0001: 88.5 − 10 = 78.5 and 1000 + 10
        // = 1010.
        assertEquals(78.5, wallet("P" + PHONE).get("balance").getAsDouble(), 0);
        assertEquals(1010, wallet("E0001").get("balance").getAsDouble(), 0);

        Activity records = open(new Intent(app, RechargeRecordActivity.class));
        // The tab labelled 转账 is the pager's second page, index 1.
        tap(records.findViewById(R.id.st_recharge_record), "转账");
        assertEquals(1, ((ViewPager) records.findViewById(R.id.vp_recharge_record)).getCurrentItem());
        AppHost.runUntil(() -> shows(records, "-10.00"), 10000);
        Activity detail = openRow(records, R.id.lv_transfer_record, 0);
        // The detail screen is started in its transfer-record mode; it then shows the balance left
        // after the transfer, 78.50.
        assertEquals("TransferRecord", detail.getIntent().getStringExtra("STARTTYPE"));
        AppHost.runUntil(() -> shows(detail, "78.50"), 10000);
        assertTrue(shows(detail, "转账金额") && shows(detail, "10.00"));
    }

    @Test
    public void rechargeRecordsListTheUsersRechargesAndARowOpensItsDetail() throws Exception {
        Activity records = open(new Intent(app, RechargeRecordActivity.class));
        AppHost.runUntil(() -> shows(records, "+100.00"), 10000);
        assertTrue(shows(records, "支付宝充值") && shows(records, "2026-11-30 20:00:00"));
        // The list asks for its first page as the form value "1".
        assertEquals("1", server.requests("/api/app/recharge/list").get(0).form.get("page"));
        Activity detail = openRow(records, R.id.lv_recharge_record, 0);
        // The first row passes its recharge id to the detail screen, which loads and shows the
        // payment's trade number and amount.
        assertEquals("R20261130001", detail.getIntent().getStringExtra("rechargeId"));
        AppHost.runUntil(() -> shows(detail, "ALI20261130001"), 10000);
        assertTrue(shows(detail, "充值金额") && shows(detail, "128.15"));
    }

    private Activity open(Intent intent) throws Exception {
        return shown(AppHost.start(intent).get());
    }

    /** Waits for the screen's LoadingPager to add the holder's view (it is built after a background step). */
    static Activity shown(Activity a) throws Exception {
        // The child count passes 3 only once a fourth view has been added, so this waits for the
        // holder's view.
        AppHost.runUntil(() -> ((BaseActivity) a).getLoadingPager().getChildCount() > 3, 10000);
        return a;
    }

    /** Taps a list row and starts the activity it asks for. */
    private Activity openRow(Activity screen, int listId, int row) throws Exception {
        ListView list = screen.findViewById(listId);
        // Position and id are both given as row. getChildAt counts only the rows laid out on
        // screen, so row must be visible.
        list.performItemClick(list.getChildAt(row), row, row);
        // This takes the intent the row click started; the test then checks that it targets the
        // details screen before opening it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WalletDetailsActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    static void click(View v) {
        // performClick runs the listener at once; idling the main looper then runs anything the
        // listener posted, such as a dialog or a page change.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that shows exactly this text (or its nearest clickable parent), as a finger would. */
    static void tap(View root, String text) {
        // The match must be exact, unlike shows, which accepts a substring; the search climbs
        // parents until it reaches one with a click listener.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        // Depth-first in child order, so the first matching view in layout order wins; null when
        // none matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void pick(Dialog dialog, int row) {
        // Takes the first ListView found depth-first under the dialog's decor view, and clicks its
        // row as openRow does.
        ListView list = findList(dialog.getWindow().getDecorView());
        list.performItemClick(list.getChildAt(row), row, row);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    static boolean shows(Dialog d, String text) {
        return shows(d.getWindow().getDecorView(), text);
    }

    /** True when a visible text view under v contains the text. */
    static boolean shows(View v, String text) {
        // A view that is not visible hides its whole subtree, because its children are never
        // searched.
        if (v.getVisibility() != View.VISIBLE) return false;
        // A substring match, so "88.50" also matches a longer text such as "最多转账88.50元".
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The signed-in user's record in the stand-in's store. */
    static JsonObject user(StubServer server) throws Exception {
        // Looks the user up by phone in the store's users array; if there is no such user, it
        // throws an AssertionError carrying the phone.
        for (JsonElement u : AppHost.store(server, "users")) {
            if (u.getAsJsonObject().get("phone").getAsString().equals(PHONE)) return u.getAsJsonObject();
        }
        throw new AssertionError(PHONE);
    }

    private JsonObject wallet(String cardNo) throws Exception {
        // Picks the user's wallet by card number, for example "P" + PHONE or "E0001"; an unknown
        // card throws an AssertionError.
        for (JsonElement w : user(server).getAsJsonArray("wallets")) {
            if (w.getAsJsonObject().get("cardNo").getAsString().equals(cardNo)) return w.getAsJsonObject();
        }
        throw new AssertionError(cardNo);
    }

    /** Test only: the pay channel reports the payment paid (status 10), as no stand-in may. */
    private void markPaid(String orderId) throws Exception {
        for (JsonElement p : user(server).getAsJsonArray("payments")) {
            // Every payment with this orderId is changed; when none matches, nothing changes and
            // no error is raised.
            if (p.getAsJsonObject().get("orderId").getAsString().equals(orderId)) p.getAsJsonObject().addProperty("status", 10);
        }
    }
}
