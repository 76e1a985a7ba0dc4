/*
 * Drives the payByAli and payByWechat methods of the home screen's React bridge module through the
 * shared call helper, and reads back the argument arrays the module passed to its JS callback. An
 * answer is a pair: the first slot holds the error and the second a map with success and
 * description. The WeChat tests either leave WeChat uninstalled or install it first. When it is
 * installed, they check the Intent the module started toward WeChat, then let WeChat reply through
 * WXPayEntryActivity.
 */
package com.ixvaria.charging;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.ixvaria.charging.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static com.ixvaria.charging.ReactBridgeModuleTest.call;
import static com.ixvaria.charging.ReactBridgeModuleTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment through the home screen's bridge module: the real Alipay and WeChat SDKs, with a WeChat app standing in. */
@RunWith(RobolectricTestRunner.class)
public class ReactBridgePayTest {
    private static final String MODULE = "CDYReactNativeManager";
    /**
     * The Robolectric application, whose shadow records the activities started through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void payByAliAnswersUnpaidFromTheAlipaySdk() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());

        // The signed order string goes to the real Alipay SDK unchanged, and the assertions below
        // expect its answer to come back as not successful.
        List<Object[]> got = call(ctx, "payByAli", "app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22CZ1001%22%7D&sign=x");
        // Nothing is read until got holds an entry, waiting at most 20000 ms, since the answer
        // need not be there when call returns.
        AppHost.runUntil(() -> !got.isEmpty(), 20000);
        // On this path the error slot is an empty string, whereas the WeChat success answer below
        // leaves it null.
        assertEquals("", got.get(0)[0]);
        Map<String, Object> answer = map(got.get(0)[1]);
        assertEquals(false, answer.get("success"));
        assertEquals("支付取消或失败", answer.get("description"));
    }

    @Test
    public void payByWechatWithoutWechatAsksToInstallIt() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());
        // Drops the activities started while opening home, so the final null check sees only what
        // payByWechat might start.
        shadowOf(app).clearNextStartedActivities();

        List<Object[]> got = call(ctx, "payByWechat", order());
        // With WeChat missing, the module has already answered by the time call returns.
        assertEquals(1, got.size());
        assertEquals(false, map(got.get(0)[1]).get("success"));
        assertEquals("请您先安装微信客户端", map(got.get(0)[1]).get("description"));
        // No activity is started toward WeChat when it is not installed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void payByWechatSendsTheOrderToWechatAndAnswersItsSuccess() throws Exception {
        List<Object[]> got = payThroughWechat(BaseResp.ErrCode.ERR_OK);
        assertEquals(1, got.size());
        // A successful payment leaves the error slot null.
        assertNull(got.get(0)[0]);
        assertEquals(true, map(got.get(0)[1]).get("success"));
    }

    @Test
    public void payByWechatAnswersFailureWhenTheUserCancelsInWechat() throws Exception {
        // A cancel inside WeChat is reported with the same failure description as the Alipay
        // answer.
        List<Object[]> got = payThroughWechat(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(1, got.size());
        assertEquals(false, map(got.get(0)[1]).get("success"));
        assertEquals("支付取消或失败", map(got.get(0)[1]).get("description"));
    }

    /**
     * Order map in the shape payByWechat reads. The timestamp string holds a decimal that reaches
     * WeChat without its fraction: 1412000000.0 is sent as 1412000000, as payThroughWechat
     * asserts.
     */
    static JavaOnlyMap order() {
        return JavaOnlyMap.of("appid", "wx0000000000000001", "noncestr", "5K8264ILTKCH16CQ", "orderid", "CZ1001",
                "packageValue", "Sign=WXPay", "partnerid", "1900000109", "prepayid", "wx201410272009395522657a690389285100",
                "sign", "C380BEC2BFD727A4B6845133519F3AD6", "timestamp", "1412000000.0");
    }

    /** Installs WeChat, pays through the module, checks what WeChat received and lets WeChat answer with errCode. */
    private List<Object[]> payThroughWechat(int errCode) throws Exception {
        AppHost.installWechat();
        ReactContext ctx = AppHost.react(AppHost.home());
        shadowOf(app).clearNextStartedActivities();

        List<Object[]> got = call(ctx, "payByWechat", order());
        // WeChat has not replied yet, so the module has called nothing back.
        assertTrue(got.isEmpty());
        // The pay request travels to WeChat's entry package as Intent extras named
        // _wxapi_payreq_*.
        Intent toWechat = shadowOf(app).getNextStartedActivity();
        assertEquals(MMessageActV2.MM_ENTRY_PACKAGE_NAME, toWechat.getComponent().getPackageName());
        assertEquals("wx201410272009395522657a690389285100", toWechat.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("1900000109", toWechat.getStringExtra("_wxapi_payreq_partnerid"));
        assertEquals("1412000000", toWechat.getStringExtra("_wxapi_payreq_timestamp"));

        // WeChat's reply carries the same prepay id that was sent, and the entry activity finishes
        // once it has handled the reply.
        WXPayEntryActivity entry = AppHost.wechatAnswers(errCode, "wx201410272009395522657a690389285100");
        assertTrue(entry.isFinishing());
        // The list from call is returned only after wechatAnswers, so the callers' size checks see
        // the module's single reply.
        return got;
    }
}
