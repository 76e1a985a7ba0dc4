/*
 * Exercises the station detail screens against the stub backend: the React Native host and the
 * calls its native module answers, the native site detail screen with its piles, pictures and
 * buttons, the picture list and viewer, charging details filtered by pile kind, and pile detail.
 * Each test starts a screen from an explicit intent through start(), waits with AppHost.runUntil
 * for the stub data to show, then checks the views and the form of the last request sent to a path
 * through last(). setUp resets the shared server before each test so every request log starts
 * empty.
 */
package com.ixvaria.charging;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.home.activity.HomeTariffDetailActivity;
import com.ixvaria.charging.ui.location.activity.ChargingDetailsActivity;
import com.ixvaria.charging.ui.location.activity.PictureViewActivity;
import com.ixvaria.charging.ui.location.activity.PileDetailActivity;
import com.ixvaria.charging.ui.location.activity.PriceDetailActivity;
import com.ixvaria.charging.ui.location.activity.SiteDetailActivity;
import com.ixvaria.charging.ui.location.activity.SitePicsActivity;
import com.ixvaria.charging.ui.location.bean.SitePicBeen;
import com.ixvaria.charging.ui.location.rn.MyReactStationPackage;
import com.ixvaria.charging.ui.location.rn.StationDetailActivity;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.utils.SPUtil;
import com.ixvaria.charging.utils.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static com.ixvaria.charging.StationListJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Station detail (React Native host and native screen), pictures, charging details and pile detail. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailJobsTest {
    /**
     * Name of the native module that ctx.callNativeMethod targets in the React host tests.
     */
    private static final String MODULE = "CDYReactNativeManager";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        server.reset();
    }

    /**
     * Extras come as key/value pairs, so callers pass an even count: ("STATIONID", "1001",
     * "LONLAT", "114.05,22.54") gives two string extras.
     */
    private Activity start(Class<? extends Activity> type, String... extras) throws Exception {
        Intent intent = new Intent(app, type);
        for (int k = 0; k < extras.length; k += 2) {
            intent.putExtra(extras[k], extras[k + 1]);
        }
        return AppHost.start(intent).get();
    }

    /**
     * The view with this id must exist and be a TextView, or the cast or getText throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Form of the most recent request to path; throws if nothing was sent there yet, unlike
     * lastForm in StationListJobsTest, which returns an empty map.
     */
    private Map<String, String> last(String path) {
        List<StubServer.Request> sent = server.requests(path);
        return sent.get(sent.size() - 1).form;
    }

    /**
     * Builds a condition for runUntil that holds only when the group has children and every child
     * shows a picture; a child that is not itself an ImageView must contain one with id iv_item.
     */
    private static Callable<Boolean> imagesShown(ViewGroup group) {
        return () -> {
            for (int k = 0; k < group.getChildCount(); k++) {
                View v = group.getChildAt(k);
                ImageView iv = v instanceof ImageView ? (ImageView) v : v.findViewById(R.id.iv_item);
                // Glide clears the view when a load starts and sets the picture when it arrives
                if (iv.getDrawable() == null) {
                    return false;
                }
            }
            // An empty group counts as not ready, so the wait cannot succeed before the pages are
            // added.
            return group.getChildCount() > 0;
        };
    }

    /**
     * Registers the map app's package with the shadow package manager so the navigation calls
     * below find it installed.
     */
    private void installBaiduMap() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void stationDetailHostRunsItsReactRootAndDoesWhatTheModuleIsCalledFor() throws Exception {
        Activity host = start(StationDetailActivity.class, "STATIONID", "1001", "LONLAT", "114.05,22.54");
        ReactRootView root = host.findViewById(R.id.my_react_root);
        assertEquals("CDYStationDetailNavigator", root.getJSModuleName());
        assertEquals("assets://station.android.bundle", root.getReactInstanceManager().getJSBundleFile());
        // The station package is expected at index 2 of the instance manager's package list.
        assertTrue(root.getReactInstanceManager().getPackages().get(2) instanceof MyReactStationPackage);
        ReactContext ctx = root.getReactInstanceManager().getCurrentReactContext();

        installBaiduMap();
        // Arguments are latitude then longitude, and the started URI keeps that order after
        // latlng:.
        ctx.callNativeMethod(MODULE, "navigateToStation", "22.5367", "114.0596");
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().startsWith("baidumap://map/direction?destination=latlng:22.5367,114.0596|"));

        List<Object[]> got = new ArrayList<>();
        // The callback collects each call's arguments; index 1 of the first call holds a map whose
        // qrCode is a base64 JPEG data URI.
        ctx.callNativeMethod(MODULE, "fetchPileQrCode", "1001001", (com.facebook.react.bridge.Callback) got::add);
        assertTrue(((String) ReactBridgeModuleTest.map(got.get(0)[1]).get("qrCode")).startsWith("data:image/jpeg;base64,"));
        // The save needs storage permission, granted before the call.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // saves are spaced by uptime: the device has been up longer than the 10 s guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow content resolver hands out this stream for the image item ending in 1, so the
        // bytes the save writes can be counted.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);
        ctx.callNativeMethod(MODULE, "saveQrCodeImage", "1001001");
        // Let posted work run before reading the latest toast.
        AppHost.runFor(100);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(written.size() > 0);

        // The code is passed with spaces around it; the stored value is trimmed to 1001002.
        ctx.callNativeMethod(MODULE, "copyPileCode", " 1001002 ");
        AppHost.runFor(100);
        assertEquals("1001002", new SPUtil(app).getString("qr_code", null));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        ctx.callNativeMethod(MODULE, "showFeedback");
        assertEquals(FeedBackMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Sign in first so logout has a token to clear; afterwards the token reads as the empty
        // string.
        AppHost.signIn(server, "13800138000");
        ctx.callNativeMethod(MODULE, "logout");
        assertEquals("", UserData.getToken());
        assertEquals(LoginNewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Back from JS finishes the host only once the main looper has run.
        ctx.callNativeMethod(MODULE, "handleAndroidBack");
        AppHost.runFor(100);
        assertTrue(host.isFinishing());
    }

    @Test
    public void stationDetailRechargeAsksForLoginThenChecksThePendingOrders() throws Exception {
        Activity host = start(StationDetailActivity.class, "STATIONID", "1001", "LONLAT", "114.05,22.54");
        ReactContext ctx = ((ReactRootView) host.findViewById(R.id.my_react_root)).getReactInstanceManager().getCurrentReactContext();

        // With nobody signed in, recharge opens login and no sync request is recorded.
        ctx.callNativeMethod(MODULE, "recharge");
        assertEquals(LoginNewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests("/api/app/user/{token}/sync").isEmpty());

        String token = AppHost.signIn(server, "13800138000");
        ctx.callNativeMethod(MODULE, "recharge");
        // Signed in, recharge sends exactly one sync with the real token in the path.
        AppHost.runUntil(() -> server.requests("/api/app/user/" + token + "/sync").size() == 1, 10000);

        // With a token the stub did not issue, recharge ends in the expired-login toast and starts
        // no screen.
        UserData.setToken("expired");
        ctx.callNativeMethod(MODULE, "recharge");
        AppHost.runUntil(() -> "登录已失效, 请重新登录".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void siteDetailShowsTheStationItsPilesAndPicturesAndOpensWhatItsButtonsName() throws Exception {
        // Signed in so the favourite tap below succeeds.
        AppHost.signIn(server, "13900139000");
        Activity screen = start(SiteDetailActivity.class, "STATIONID", "1001", "LONLAT", "114.05,22.54");
        AppHost.runUntil(() -> text(screen, R.id.tv_stationName).equals("福田会展中心充电站"), 10000);
        // The LONLAT extra is sent unchanged as lonLat in the detail request.
        assertEquals("114.05,22.54", last("/api/app/station/newDetail").get("lonLat"));
        assertEquals("1.1km", text(screen, R.id.tv_stationDist));
        assertEquals("国标直流", text(screen, R.id.tv_power_type));
        ViewPager piles = screen.findViewById(R.id.view_pager_use);
        // Piles fill one pager page, a grid with three cells.
        AppHost.runUntil(() -> piles.getChildCount() == 1 && ((GridView) piles.getChildAt(0)).getChildCount() == 3, 10000);
        ViewPager pics = screen.findViewById(R.id.view_pager);
        AppHost.runUntil(imagesShown(pics), 20000);
        // The picture pager asks for two pictures per page.
        assertEquals("2", last("/api/app/station/staImagelist").get("pageSize"));

        // switch_view limits piles to available ones: the request carries onlyAvailable 1 and the
        // grid drops to two cells.
        tap(screen.findViewById(R.id.switch_view));
        AppHost.runUntil(() -> ((GridView) piles.getChildAt(0)).getChildCount() == 2, 10000);
        assertEquals("1", last("/api/app/station/stapilelist").get("onlyAvailable"));
        GridView grid = (GridView) piles.getChildAt(0);
        // Cell 1 reads 3, and tapping it opens pile detail for pile 1001003.
        assertEquals("3", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_text)).getText().toString());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent pile = shadowOf(screen).getNextStartedActivity();
        assertEquals(PileDetailActivity.class.getName(), pile.getComponent().getClassName());
        assertEquals("1001003", pile.getStringExtra("qrcodeContent"));

        tap(screen.findViewById(R.id.iv_collect));
        AppHost.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("1001", last("/api/app/user/favorites/{token}/collect").get("stationId"));

        installBaiduMap();
        tap(screen.findViewById(R.id.bt_charge));
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("latlng:22.5367,114.0596|"));
        tap(screen.findViewById(R.id.iv_feed_back));
        // Some buttons start their screens through the application context, so those intents are
        // read from the app's shadow, not the screen's.
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedBackMainActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("福田会展中心充电站", feedback.getStringExtra("STANAME"));
        tap(screen.findViewById(R.id.tv_feiyong));
        Activity tariff = AppHost.start(shadowOf(app).getNextStartedActivity()).get();
        assertEquals(HomeTariffDetailActivity.class, tariff.getClass());
        ViewGroup tariffLayout = tariff.findViewById(R.id.layout_tariff_detail);
        // The web view is taken as the last child of the tariff layout and must have loaded the
        // stub server's protocol page.
        WebView page = (WebView) tariffLayout.getChildAt(tariffLayout.getChildCount() - 1);
        assertEquals(server.baseUrl() + "/protocol.html", shadowOf(page).getLastLoadedUrl());
        tap(pics.getChildAt(0));
        Intent pictures = shadowOf(app).getNextStartedActivity();
        assertEquals(SitePicsActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("1001", pictures.getStringExtra("STATIONID"));

        tap(screen.findViewById(R.id.tv_power_detail));
        Activity prices = AppHost.start(shadowOf(screen).getNextStartedActivity()).get();
        assertEquals(PriceDetailActivity.class, prices.getClass());
        // Peak and low prices are shown with two decimals.
        assertEquals("1.10", text(prices, R.id.tv_charging_details_peak));
        assertEquals("0.35", text(prices, R.id.tv_charging_details_low));
    }

    @Test
    public void picturesAreListedNewestFirstAndTheViewerShowsTheOneTapped() throws Exception {
        Activity screen = start(SitePicsActivity.class, "STATIONID", "1001");
        GridView grid = screen.findViewById(R.id.gv_pic);
        AppHost.runUntil(() -> grid.getChildCount() == 3, 10000);
        // Pictures are asked for in descending ID order, which is why picture 3 comes first in the
        // list passed on below.
        assertEquals("ID desc", last("/api/app/station/staImagelist").get("orderByValue"));
        AppHost.runUntil(imagesShown(grid), 20000);

        // Tapping position 1 passes index 1 and the whole list; the viewer opens on page 1 and
        // titles it 2/3, one-based over three pictures.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(1, view.getIntExtra("index", -1));
        @SuppressWarnings("unchecked")
        List<SitePicBeen.List> shown = (List<SitePicBeen.List>) view.getSerializableExtra("picList");
        assertTrue(shown.get(0).imageLarge.endsWith("/img/station/1001-3-l.png"));

        Activity viewer = AppHost.start(view).get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        ArrayList<View> title = new ArrayList<>();
        // Exactly one view in the viewer's window shows the 2/3 title.
        viewer.getWindow().getDecorView().findViewsWithText(title, "2/3", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        AppHost.runUntil(imagesShown(pager), 20000);
    }

    @Test
    public void chargingDetailsShowTheStationAndListItsPilesByKind() throws Exception {
        Activity screen = start(ChargingDetailsActivity.class, "STATIONID", "1001", "LONLAT", "114.05,22.54");
        AppHost.runUntil(() -> text(screen, R.id.tv_stationName).equals("福田会展中心充电站"), 10000);
        assertEquals("1.10", text(screen, R.id.tv_charging_details_peak));
        ListView piles = screen.findViewById(R.id.lv_charging_terminals);
        AppHost.runUntil(() -> sns(piles).size() == 3, 10000);

        // Each row is {radio id name, tremId expected in the request, pile codes expected on
        // screen}; fast gives 1001001,1001002, and all sends an empty tremId and lists all three.
        String[][] kinds = {{"rb_charging_fast", "fast", "1001001,1001002"}, {"rb_charging_leisure", "free", "1001001,1001003"},
                {"rb_charging_low", "slow", "1001003"}, {"rb_charging_all", "", "1001001,1001002,1001003"}};
        for (String[] kind : kinds) {
            // Ids are looked up by name at run time because the table holds them as strings.
            tap(screen.findViewById(app.getResources().getIdentifier(kind[0], "id", app.getPackageName())));
            AppHost.runUntil(() -> String.join(",", sns(piles)).equals(kind[2]), 10000);
            assertEquals(kind[1], last("/api/app/station/getPileInfo").get("tremId"));
        }

        // After the all filter, row 1 is pile 1001002, which the pile detail intent must carry.
        piles.performItemClick(piles.getChildAt(1), 1, 1);
        AppHost.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000);
        Intent pile = shadowOf(screen).getNextStartedActivity();
        assertEquals(PileDetailActivity.class.getName(), pile.getComponent().getClassName());
        assertEquals("1001002", pile.getStringExtra("qrcodeContent"));
    }

    /**
     * Collects the pile codes of rows that have a tv_charging_sn view, top down; other children
     * are skipped.
     */
    private static List<String> sns(ListView list) {
        List<String> out = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            TextView sn = list.getChildAt(k).findViewById(R.id.tv_charging_sn);
            if (sn != null) {
                out.add(sn.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void pileDetailShowsThePileWithItsInterfaceAndCopiesItsCode() throws Exception {
        // qrcodeContent and chargeCode both carry the pile code.
        Activity screen = start(PileDetailActivity.class, "qrcodeContent", "1001001", "chargeCode", "1001001");
        AppHost.runUntil(() -> text(screen, R.id.tv_station_name).equals("福田会展中心充电站"), 10000);
        assertEquals("1001001", last("/api/app/charger/newDetail").get("qrcodeContent"));
        assertEquals("国标直流", text(screen, R.id.tv_interface_type));
        assertEquals("60KW/750V", text(screen, R.id.tv_power));

        // The copied code is in SPUtil under qr_code right after the tap, with no wait.
        tap(screen.findViewById(R.id.tv_copy));
        assertEquals("1001001", new SPUtil(app).getString("qr_code", null));
    }
}
