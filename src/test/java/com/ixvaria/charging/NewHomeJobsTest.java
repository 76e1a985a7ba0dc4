/*
 * Tests the native home that a login opens, plus two older homes, under Robolectric. The TabHost
 * and TabSpec shadows below take the place of Robolectric's, so the real tab widget works. setUp
 * resets the stub server and places the device. home() then signs in, starts NewHomeActivity,
 * waits for its pager and clears the queued intents, so next() sees only intents a test triggers.
 * Helpers find a fragment by type, the first showing dialog of a type, and text shown under a
 * view. Tests drive taps, map markers and React Native bridge calls, then assert on recorded
 * requests, started intents and UserData.
 */
package com.ixvaria.charging;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.ixvaria.charging.weight.AmapElement.ClusterItem;
import com.ixvaria.charging.dialog.ChooseKefuDialog;
import com.ixvaria.charging.dialog.HintDialog;
import com.ixvaria.charging.dialog.MessageDialog;
import com.ixvaria.charging.dialog.UpDateDialog;
import com.ixvaria.charging.event.MessageDialogEvent;
import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.home.activity.HomeActivity;
import com.ixvaria.charging.ui.home.activity.NewHomeActivity;
import com.ixvaria.charging.ui.home.activity.NewHomeRnActivity;
import com.ixvaria.charging.ui.location.activity.ChargingFiltrateActivity;
import com.ixvaria.charging.ui.location.activity.HomeSearchActivity;
import com.ixvaria.charging.ui.location.fragment.LocationFragment;
import com.ixvaria.charging.ui.location.rn.StationDetailActivity;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.mainpage.fragment.MainPageFragment;
import com.ixvaria.charging.ui.me.activity.CollectActivity;
import com.ixvaria.charging.ui.me.activity.MessageCentreActivity;
import com.ixvaria.charging.ui.me.activity.MyWalletActivity;
import com.ixvaria.charging.ui.me.activity.OldeCollectActivity;
import com.ixvaria.charging.ui.me.activity.PersonInfoActivity;
import com.ixvaria.charging.ui.me.activity.RecordChargingActivity;
import com.ixvaria.charging.ui.me.activity.RecordOfChargingActivity;
import com.ixvaria.charging.ui.me.fragment.MeFragment;
import com.ixvaria.charging.ui.me.rn.MeWithRnFragment;
import com.ixvaria.charging.ui.settings.activity.ChangePasswordActivity;
import com.ixvaria.charging.ui.settings.activity.SettingsActivity;
import com.ixvaria.charging.utils.UserData;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.ixvaria.charging.weight.msgdialog.AnywhereFullMsgDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The native home a login leads to (NewHomeActivity: its tabs, its start-up dialogs) and the older homes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NewHomeJobsTest.AndroidTabHost.class, NewHomeJobsTest.AndroidTabSpec.class})
public class NewHomeJobsTest {

    /**
     * The homes inflate their tab hosts with the application context; Robolectric's TabHost shadow finds a
     * TabWidget only through an Activity and keeps the tabs out of it. Android's own TabHost runs here and
     * the shadow finds the TabWidget as Android does, inside the tab host.
     */
    @Implements(TabHost.class)
    public static class AndroidTabHost extends ShadowViewGroup {
        /**
         * The TabHost instance this shadow stands in for; Robolectric injects it.
         */
        @RealObject
        private TabHost real;

        @Implementation
        protected TabWidget getTabWidget() {
            // Looks up android.R.id.tabs inside the host itself, so hosts inflated with the
            // application context, which have no Activity to search, still find their widget.
            return real.findViewById(android.R.id.tabs);
        }
    }

    /** Android's own TabSpec, which the TabHost above reads. */
    @Implements(TabHost.TabSpec.class)
    public static class AndroidTabSpec {
    }

    // Native module name that bridge calls are addressed to; each callNativeMethod below names it
    // together with one of its methods.
    private static final String MODULE = "CDYReactNativeManager";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        // Cleared because tests compare request counts (size() == 1) and indexes (get(0), get(4));
        // anything left from an earlier test would shift both.
        server.reset();
        AppHost.placeDevice(22.5367, 114.0596);
    }

    /** Starts the home as a login does (CLEAR_TOP) for a signed-in user; never destroyed: onDestroy ends the process. */
    private NewHomeActivity home(String phone) throws Exception {
        // The phone picks the signed-in user, and the stub's data differs by user: only
        // 13900139000 gets the picture message.
        AppHost.signIn(server, phone);
        Intent intent = new Intent(app, NewHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final NewHomeActivity home = (NewHomeActivity) AppHost.start(intent).get();
        // The pager appearing means the home's layout and tabs are built; tests look up views only
        // after this.
        AppHost.runUntil(() -> home.findViewById(R.id.viewpager) != null, 10000);
        // Drops intents started during start-up so that each next() in a test returns what that
        // test's own action started.
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    // Returns the first fragment of the type in the activity's support fragment manager, or null
    // if there is none; child fragments nested inside other fragments are not searched.
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shadow's list also keeps dialogs that were dismissed, so isShowing limits the
            // result to dialogs still on screen.
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    /** Taps the view and lets the main looper run (ButterKnife's click debouncing is lifted by a posted task). */
    private static void click(View v) {
        // performClick returns false when no listener is attached, so a tap on an unwired view
        // fails here.
        assertTrue(v.performClick());
        // Runs the posted tasks, including the one that lifts debouncing; without it, a second
        // click in the same test would be ignored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether a TextView under v shows the text. */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            // A matching TextView counts only if it and its ancestors are visible; a hidden match
            // returns false, and the parent's loop goes on to later children.
            return v.isShown();
        }
        if (v instanceof ViewGroup) {
            // Searches depth-first and stops at the first shown match.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Checks the activity's shadow first, then falls back to the application's, which holds
        // starts made with the application context. Each call removes the intent it returns.
        return intent == null ? shadowOf(app).getNextStartedActivity() : intent;
    }

    @Test
    public void theFourTabsShowInThePagerAndTheTabBarSwitchesThem() throws Exception {
        NewHomeActivity home = home("13800138000");
        ViewPager pager = home.findViewById(R.id.viewpager);
        TabWidget tabs = home.findViewById(android.R.id.tabs);
        // The pager and the tab bar must agree: four pages and four tabs.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, tabs.getTabCount());
        // the fourth tab (MyBlankFragment) keeps its slot under the charge button, hidden
        assertEquals(View.INVISIBLE, tabs.getChildTabViewAt(3).getVisibility());

        click(tabs.getChildTabViewAt(1));
        // runFor gives the pager time to settle on the new page before the current item is read.
        AppHost.runFor(300);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(fragment(home, LocationFragment.class).getView().isShown());
        click(tabs.getChildTabViewAt(2));
        AppHost.runFor(300);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(fragment(home, MeWithRnFragment.class).getView().isShown());
        // the charge button over the hidden fourth slot checks for a pending order
        click(home.findViewById(R.id.charge_tab));
        // Exactly one sync call must follow the charge button; a start-up sync would make the
        // count 2 and the wait would time out.
        AppHost.runUntil(() -> server.requests("/api/app/user/{token}/sync").size() == 1, 10000);
    }

    @Test
    public void alertMessagesOfTheUserShowTextThenPicture() throws Exception {
        NewHomeActivity home = home("13900139000");
        // Only this user gets the picture message, so confirming the text dialog should lead to
        // the full-screen picture dialog.
        AppHost.runUntil(() -> shown(HintDialog.class) != null, 10000);
        HintDialog text = shown(HintDialog.class);
        assertTrue(shows(text.getWindow().getDecorView(), "系统公告"));
        assertTrue(shows(text.getWindow().getDecorView(), "春节期间部分场站服务时间调整"));
        // The first alert-message request sends screenMsgId "0".
        assertEquals("0", server.requests("/api/app/memberMsg/getAlertMsg").get(0).form.get("screenMsgId"));

        click(text.findViewById(R.id.tv_confirm));
        AppHost.runUntil(() -> shown(AnywhereFullMsgDialog.class) != null, 5000);
        final ImageView picture = shown(AnywhereFullMsgDialog.class).findViewById(R.id.views_iv_anywhere_msg);
        // The picture loads after the dialog shows, so the wait is on the ImageView's drawable,
        // not on the dialog.
        AppHost.runUntil(() -> picture.getDrawable() != null, 10000);
        assertTrue(!text.isShowing());
    }

    @Test
    public void anotherUserGetsOnlyTheTextMessageMeantForAll() throws Exception {
        home("13800138000");
        AppHost.runUntil(() -> shown(HintDialog.class) != null, 10000);
        click(shown(HintDialog.class).findViewById(R.id.tv_confirm));
        // Gives any follow-up dialog 500 of run time to appear before checking that neither dialog
        // is showing.
        AppHost.runFor(500);
        assertNull(shown(HintDialog.class));
        assertNull(shown(AnywhereFullMsgDialog.class));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        home("13800138000");
        AppHost.runUntil(() -> shown(UpDateDialog.class) != null, 10000);
        // The app reports its versionCode as "1", and the stub answers with a newer version whose
        // notes the dialog shows.
        assertEquals("1", server.requests("/api/app/version/getVersion").get(0).form.get("versionCode"));
        assertTrue(shows(shown(UpDateDialog.class).getWindow().getDecorView(), "新增充电记录筛选"));
    }

    @Test
    public void theDefaultPasswordDialogLeadsToChangePassword() throws Exception {
        NewHomeActivity home = home("13800138000");
        // posted by the login when the password is the phone's last six digits
        EventBus.getDefault().post(new MessageDialogEvent());
        AppHost.runUntil(() -> shown(MessageDialog.class) != null, 5000);
        // The token is already empty while the dialog shows, so the user has to change the
        // password before using the app signed in.
        assertEquals("", UserData.getToken());
        click(shown(MessageDialog.class).findViewById(R.id.tv_message_commit));
        assertEquals(ChangePasswordActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheBannerAndTheNearestStationsAndCountsAdClicks() throws Exception {
        NewHomeActivity home = home("13800138000");
        final View page = fragment(home, MainPageFragment.class).getView();
        AppHost.runUntil(() -> shows(page.findViewById(R.id.in_pile1), "福田会展中心充电站"), 10000);
        // lonLat is longitude then latitude, the reverse of placeDevice's argument order.
        assertEquals("114.0596,22.5367", server.requests("/api/app/station/homeStationList").get(0).form.get("lonLat"));
        assertEquals("homepage", server.requests("/api/app/advertisement/getAdvertList").get(0).form.get("position"));
        // The banner's first child is the ViewPager that holds the ads; it has two pages once the
        // ad list arrives.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.ad_banner)).getChildAt(0);
        AppHost.runUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2, 10000);
        // a shown and a UV statistic for each of the two banner ads
        AppHost.runUntil(() -> server.requests("/api/app/appstatisticdetail/addAppStatisticDetail").size() == 4, 10000);
        // the first ad leads to "nearpage", and its click is counted
        click(banner.getChildAt(0));
        assertEquals(ChargingFiltrateActivity.class.getName(), next(home).getComponent().getClassName());
        // The click adds a fifth statistic request after the four counted for showing the two ads.
        AppHost.runUntil(() -> server.requests("/api/app/appstatisticdetail/addAppStatisticDetail").size() == 5, 10000);
        // The fifth request (index 4) carries the statistic key of the clicked ad.
        assertEquals("A0E1C2B3D4F5061728394A5B6C7D8E92",
                server.requests("/api/app/appstatisticdetail/addAppStatisticDetail").get(4).form.get("statisticKey"));
    }

    @Test
    public void homeShortcutsOpenTheirScreensAndChargeChecksPendingOrders() throws Exception {
        NewHomeActivity home = home("13800138000");
        final View page = fragment(home, MainPageFragment.class).getView();
        AppHost.runUntil(() -> shows(page.findViewById(R.id.in_pile1), "福田会展中心充电站"), 10000);

        click(page.findViewById(R.id.edt_search));
        Intent search = next(home);
        assertEquals(HomeSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the device latitude, compared within 1e-9.
        assertEquals(22.5367, search.getDoubleExtra("mLatitude", 0), 1e-9);
        click(page.findViewById(R.id.ll_zhaochongdianzhuang));
        assertEquals(ChargingFiltrateActivity.class.getName(), next(home).getComponent().getClassName());
        click(page.findViewById(R.id.in_pile1));
        Intent station = next(home);
        assertEquals(StationDetailActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("1001", station.getStringExtra("STATIONID"));

        click(page.findViewById(R.id.ll_saomachongdian));
        // The scan-to-charge shortcut makes the same single sync call as the charge button.
        AppHost.runUntil(() -> server.requests("/api/app/user/{token}/sync").size() == 1, 10000);
    }

    /** The map's cluster marker holding the station, or null. */
    private static Marker cluster(AMap map, String stationId) {
        // Cluster markers carry a List of ClusterItem as their object; the cast assumes every
        // element of such a list is a ClusterItem.
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof List) {
                for (Object item : (List<?>) m.getObject()) {
                    if (stationId.equals(((ClusterItem) item).getListBean().getStationId())) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void mapTabShowsStationClustersAndATappedStationsSheet() throws Exception {
        NewHomeActivity home = home("13800138000");
        click(((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(1));
        final View page = fragment(home, LocationFragment.class).getView();
        final AMap map = ((TextureMapView) page.findViewById(R.id.map)).getMap();
        // Waits until a cluster holding station 1001 has been drawn from the listhome data.
        AppHost.runUntil(() -> cluster(map, "1001") != null, 10000);
        assertTrue(server.requests("/api/app/station/listhome").size() > 0);
        // a cluster of several stations zooms in to them; the station's own marker opens its sheet
        AppHost.runUntil(() -> {
            Marker m = cluster(map, "1001");
            if (m != null) {
                map.performMarkerClick(m);
            }
            return m != null && ((List<?>) m.getObject()).size() == 1;
        }, 10000);
        AppHost.runUntil(() -> shows(page, "福田会展中心充电站"), 10000);
        assertEquals("1001", server.requests("/api/app/station/stationDetail").get(0).form.get("stationId"));
        TextView favourite = page.findViewById(R.id.tv_collect);
        // Station 1001 starts as a favourite, so the label offers to cancel it; the two taps below
        // remove it and then add it back.
        assertEquals("取消收藏", favourite.getText().toString());

        click(page.findViewById(R.id.ll_collect));
        AppHost.runUntil(() -> "收藏".equals(favourite.getText().toString()), 10000);
        click(page.findViewById(R.id.ll_collect));
        AppHost.runUntil(() -> "取消收藏".equals(favourite.getText().toString()), 10000);
        // The first collect request is the re-add, sent for station 1001.
        assertEquals("1001", server.requests("/api/app/user/favorites/{token}/collect").get(0).form.get("stationId"));

        click(page.findViewById(R.id.station_detail));
        Intent detail = next(home);
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("STATIONID"));
    }

    @Test
    public void meTabBridgeCallsOpenScreensAndLogOut() throws Exception {
        NewHomeActivity home = home("13800138000");
        click(((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(2));
        // Finds the React root inside the Me tab's fragment view; bridge calls go through that
        // root's current React context.
        ReactRootView root = StartJobTest.findRoot(fragment(home, MeWithRnFragment.class).getView());
        ReactContext ctx = root.getReactInstanceManager().getCurrentReactContext();
        AppHost.runFor(300);

        ctx.callNativeMethod(MODULE, "showSetting");
        assertEquals(SettingsActivity.class.getName(), next(home).getComponent().getClassName());
        ctx.callNativeMethod(MODULE, "showFeedback");
        assertEquals(FeedBackMainActivity.class.getName(), next(home).getComponent().getClassName());
        ctx.callNativeMethod(MODULE, "showMyCollections");
        assertEquals(CollectActivity.class.getName(), next(home).getComponent().getClassName());
        ctx.callNativeMethod(MODULE, "showMsgCenter");
        assertEquals(MessageCentreActivity.class.getName(), next(home).getComponent().getClassName());
        ctx.callNativeMethod(MODULE, "showUserInfo");
        assertEquals(PersonInfoActivity.class.getName(), next(home).getComponent().getClassName());
        // showControllers takes a page name; "mywalletpage" maps to the wallet screen.
        ctx.callNativeMethod(MODULE, "showControllers", "mywalletpage");
        assertEquals(MyWalletActivity.class.getName(), next(home).getComponent().getClassName());
        // a VIP (member type 30/40) settles later: its records have unsettled and settled tabs
        UserData.setMemberType("20");
        ctx.callNativeMethod(MODULE, "showPowerRechargeRecords");
        assertEquals(RecordChargingActivity.class.getName(), next(home).getComponent().getClassName());
        UserData.setMemberType("40");
        ctx.callNativeMethod(MODULE, "showPowerRechargeRecords");
        assertEquals(RecordOfChargingActivity.class.getName(), next(home).getComponent().getClassName());
        ctx.callNativeMethod(MODULE, "showService");
        assertNotNull(shown(ChooseKefuDialog.class));
        // Cancelling dismisses the dialog, so the next shown() can only find the one opened by
        // showServiceCall.
        click(shown(ChooseKefuDialog.class).findViewById(R.id.views_tv_kefu_cancel));
        ctx.callNativeMethod(MODULE, "showServiceCall");
        assertNotNull(shown(ChooseKefuDialog.class));

        ctx.callNativeMethod(MODULE, "logout");
        // logout clears the token and sends the user to the login screen.
        assertEquals("", UserData.getToken());
        assertEquals(LoginNewActivity.class.getName(), next(home).getComponent().getClassName());
        ctx.callNativeMethod(MODULE, "showSetting");
        // After logout, showSetting leads to login instead of settings.
        assertEquals(LoginNewActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void meTabBridgeCallsMeasureAndClearTheCacheAndPay() throws Exception {
        NewHomeActivity home = home("13800138000");
        ReactRootView root = StartJobTest.findRoot(fragment(home, MeWithRnFragment.class).getView());
        ReactContext ctx = root.getReactInstanceManager().getCurrentReactContext();
        java.io.File cached = new java.io.File(home.getCacheDir(), "probe.bin");
        // 3 << 20 is 3,145,728 bytes, three mebibytes, so the measured cache size the bridge
        // reports starts with "3".
        java.nio.file.Files.write(cached.toPath(), new byte[3 << 20]);

        // call returns the results the bridge sent back; [1] is the second argument of the first
        // result.
        assertTrue(((String) ReactBridgeModuleTest.call(ctx, "fetchCache").get(0)[1]).startsWith("3"));
        assertEquals("0K", ReactBridgeModuleTest.call(ctx, "clearCache").get(0)[1]);
        assertTrue(!cached.exists());

        List<Object[]> ali = ReactBridgeModuleTest.call(ctx, "payByAli", "app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22CZ1001%22%7D&sign=x");
        // The Alipay attempt reports its result asynchronously, hence the wait of up to 20000.
        AppHost.runUntil(() -> !ali.isEmpty(), 20000);
        assertEquals("支付取消或失败", ReactBridgeModuleTest.map(ali.get(0)[1]).get("description"));
        List<Object[]> wechat = ReactBridgeModuleTest.call(ctx, "payByWechat", com.facebook.react.bridge.JavaOnlyMap.of("appid", "wx0000000000000001"));
        // With no WeChat client installed, payByWechat reports the error at once, without any
        // wait.
        assertEquals("请您先安装微信客户端", ReactBridgeModuleTest.map(wechat.get(0)[1]).get("description"));
        // with WeChat installed the order goes to WeChat, and its pay result reaches JS through the home's handler
        AppHost.installWechat();
        com.facebook.react.bridge.JavaOnlyMap order = ReactBridgePayTest.order();
        order.putDouble("timestamp", 1412000000d); // this module reads it as the number JS sends
        List<Object[]> paid = ReactBridgeModuleTest.call(ctx, "payByWechat", order);
        // With WeChat installed, the order is handed to an activity in WeChat's entry package.
        assertEquals(MMessageActV2.MM_ENTRY_PACKAGE_NAME, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // Simulates WeChat answering success; the result travels back to the pending bridge call.
        AppHost.wechatAnswers(BaseResp.ErrCode.ERR_OK, null);
        AppHost.runUntil(() -> !paid.isEmpty(), 10000);
        assertEquals(true, ReactBridgeModuleTest.map(paid.get(0)[1]).get("success"));
    }

    @Test
    public void olderHomeShowsTheMapTabAndTheMeTabWithTheUsersInfo() throws Exception {
        // The older home is started without CLEAR_TOP and has just two tabs: the map first, then
        // Me.
        AppHost.signIn(server, "13800138000");
        final HomeActivity home = (HomeActivity) AppHost.start(new Intent(app, HomeActivity.class)).get();
        AppHost.runUntil(() -> home.findViewById(android.R.id.tabs) != null, 10000);
        TabWidget tabs = home.findViewById(android.R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        AppHost.runUntil(() -> fragment(home, LocationFragment.class) != null
                && fragment(home, LocationFragment.class).getView().isShown(), 10000);

        click(tabs.getChildTabViewAt(1));
        AppHost.runUntil(() -> fragment(home, MeFragment.class) != null
                && shows(fragment(home, MeFragment.class).getView(), "个人钱包: ¥ 1088.50"), 10000);
        assertEquals("小绿", UserData.getNickName());
        // Clears intents started while the tab loaded, so each next() matches the tap just before
        // it.
        shadowOf(app).clearNextStartedActivities();
        View me = fragment(home, MeFragment.class).getView();
        click(me.findViewById(R.id.bi_me_wallet));
        assertEquals(MyWalletActivity.class.getName(), next(home).getComponent().getClassName());
        click(me.findViewById(R.id.bi_me_charge)); // member type 20 from the user's info
        assertEquals(RecordChargingActivity.class.getName(), next(home).getComponent().getClassName());
        click(me.findViewById(R.id.bi_me_message_center));
        assertEquals(MessageCentreActivity.class.getName(), next(home).getComponent().getClassName());
        click(me.findViewById(R.id.bi_me_collect));
        assertEquals(OldeCollectActivity.class.getName(), next(home).getComponent().getClassName());
        click(me.findViewById(R.id.CircleImageView_head_photo));
        assertEquals(PersonInfoActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void olderReactNativeHomeShowsItsPageAndAnswersItsBridge() throws Exception {
        // Started without signIn; the React Native page loads regardless.
        final NewHomeRnActivity home = (NewHomeRnActivity) AppHost.start(new Intent(app, NewHomeRnActivity.class)).get();
        AppHost.runUntil(() -> StartJobTest.findRoot(home.getWindow().getDecorView()) != null, 10000);
        ReactRootView root = StartJobTest.findRoot(home.getWindow().getDecorView());
        // Confirms which JS module the root runs.
        assertEquals("CDYMainPage", root.getJSModuleName());

        List<Object[]> got = ReactBridgeModuleTest.call(root.getReactInstanceManager().getCurrentReactContext(), "updateLocation");
        AppHost.runUntil(() -> !got.isEmpty(), 10000);
        Map<String, Object> position = ReactBridgeModuleTest.map(got.get(0)[1]);
        // updateLocation returns the device position set in setUp, compared within 1e-9.
        assertEquals(22.5367, (Double) position.get("latitude"), 1e-9);
        assertEquals(114.0596, (Double) position.get("longitude"), 1e-9);

        home.onBackPressed(); // JS takes no back press here, so the default one closes the home
        assertTrue(home.isFinishing());
    }
}
