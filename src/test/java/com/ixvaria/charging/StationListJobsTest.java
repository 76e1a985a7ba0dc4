/*
 * Checks station browsing against the stub backend with the device placed at a fixed position: the
 * filter screen's nearest-first paging and filter dialogs, keyword search with its saved history,
 * and the favourites list. Tests add stations to the server store, start a screen, wait with
 * AppHost.runUntil for rows, then compare what rows() reads from the visible list with the form of
 * the last list request. tap() and pullUp() drive the UI as a user would; rows() and tap() are
 * also used by StationDetailJobsTest. The server is reset before and after each test, which drops
 * the added stations.
 */
package com.ixvaria.charging;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvaria.charging.ui.home.activity.HomeCollectActivity;
import com.ixvaria.charging.ui.location.activity.ChargingFiltrateActivity;
import com.ixvaria.charging.ui.location.activity.HomeSearchActivity;
import com.ixvaria.charging.ui.location.rn.StationDetailActivity;
import com.ixvaria.charging.ui.me.activity.CollectActivity;
import com.ixvaria.charging.utils.SPUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Station list with filters and paging, keyword search with history, and the favourites list. */
@RunWith(RobolectricTestRunner.class)
public class StationListJobsTest {
    /**
     * Path of the station list request these tests inspect.
     */
    private static final String LIST = "/api/app/station/homeStationList";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        server.reset();
        // Latitude 22.54, longitude 114.05; requests send it as lonLat 114.05,22.54, longitude
        // first.
        AppHost.placeDevice(22.54, 114.05);
    }

    @After
    public void tearDown() {
        server.reset();
    }

    /** Station names of the rows a list shows, top down. */
    static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            TextView name = list.getChildAt(k).findViewById(R.id.tv_stationName);
            // Rows without a name view, such as footers, are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private Map<String, String> lastList() {
        return lastForm(LIST);
    }

    private Map<String, String> lastForm(String path) {
        List<StubServer.Request> sent = server.requests(path);
        // An empty map when nothing was sent yet, so waits can poll before the first request.
        return sent.isEmpty() ? new java.util.HashMap<>() : sent.get(sent.size() - 1).form;
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap in the same frame). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds n copies of station 1002 to the stand-in's store, each 1.1 km further north (reset() drops them). */
    private void addStations(int n) throws Exception {
        // Stations index 1 is the copied base; with k = 3 the copy gets id 2003, name suffix 3 and
        // latitude 22.58.
        JsonArray stations = AppHost.store(server, "stations");
        JsonObject base = stations.get(1).getAsJsonObject();
        for (int k = 1; k <= n; k++) {
            JsonObject st = base.deepCopy();
            st.addProperty("stationId", String.valueOf(2000 + k));
            st.addProperty("stationName", "分站" + k);
            st.addProperty("latt", 22.55 + 0.01 * k);
            stations.add(st);
        }
    }

    /** Scrolls the pull-to-refresh view to its end and drags it up as a finger would. */
    private static void pullUp(View refresh) {
        // Scroll the inner ScrollView to its end first so the drag counts as pulling up from the
        // bottom.
        ScrollView scroll = ((PullToRefreshScrollView) refresh).getRefreshableView();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // The touch starts 20 px above the bottom; ten moves step 60 px up each, and the up event
        // lands 600 px above the start at t + 120 ms.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 20;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x, y - 60 * k, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    @Test
    public void stationListLoadsNearestFirstFiltersPagesAndOpensAStation() throws Exception {
        addStations(11);
        Activity screen = AppHost.start(new Intent(app, ChargingFiltrateActivity.class)).get();
        ListView list = screen.findViewById(R.id.lv_charging_filtrate);
        // Three base stations plus 11 added make 14: page 1 shows 10 nearest first, and the
        // pull-up loads page 2 with the last 4.
        AppHost.runUntil(() -> rows(list).size() == 10, 10000);
        assertEquals(Arrays.asList("福田会展中心充电站", "车公庙合作充电站", "华强北商圈充电站", "分站1"), rows(list).subList(0, 4));
        assertEquals("1", lastList().get("page"));
        assertEquals("10", lastList().get("pageSize"));
        assertEquals("114.05,22.54", lastList().get("lonLat"));

        pullUp(screen.findViewById(R.id.refresh_charging_filtrate));
        AppHost.runUntil(() -> rows(list).size() == 14, 10000);
        assertEquals("2", lastList().get("page"));
        assertEquals("分站11", rows(list).get(13));

        // The type dialog's fast choice sends type 10, goes back to page 1 and relabels the
        // filter.
        tap(screen.findViewById(R.id.ll_charging_filtrate_all));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_fast));
        AppHost.runUntil(() -> rows(list).size() == 2, 10000);
        assertEquals("10", lastList().get("type"));
        assertEquals("1", lastList().get("page"));
        assertEquals("快充", ((TextView) screen.findViewById(R.id.charging_tv_all)).getText().toString());

        tap(screen.findViewById(R.id.ll_charging_filtrate_filtration));
        Dialog shade = ShadowDialog.getLatestDialog();
        tap(shade.findViewById(R.id.rb_filtrate_dialog_common));
        tap(shade.findViewById(R.id.rb_filtrate_price_peak));
        tap(shade.findViewById(R.id.switch_view));
        ((SeekBar) shade.findViewById(R.id.seekBar)).setProgress(1);
        tap(shade.findViewById(R.id.tv_commit));
        AppHost.runUntil(() -> rows(list).size() == 1, 10000);
        Map<String, String> form = lastList();
        assertEquals(Arrays.asList("1", "2", "1", "2000", "10"),
                Arrays.asList(form.get("labelType"), form.get("ruleType"), form.get("onlyHaveAvailable"), form.get("distance"), form.get("type")));
        assertEquals("福田会展中心充电站", rows(list).get(0));

        // Station rows start detail through the application context, with the station id and the
        // device's lonLat.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("STATIONID"));
        assertEquals("114.05,22.54", detail.getStringExtra("LONLAT"));
    }

    @Test
    public void searchKeepsHistoryFindsByNameAndRefusesAnEmptyKeyword() throws Exception {
        // History is stored as comma-terminated entries.
        new SPUtil(app).putString("searchHistory", "华强北,");
        addStations(11);
        Intent intent = new Intent(app, HomeSearchActivity.class).putExtra("mLatitude", 22.54).putExtra("mLongitude", 114.05);
        Activity screen = AppHost.start(intent).get();
        ListView list = screen.findViewById(R.id.lv_search);
        // opened without a keyword, it lists every station near the position it was given
        AppHost.runUntil(() -> rows(list).size() == 10, 10000);
        assertFalse(lastList().containsKey("name"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_history).getVisibility());
        pullUp(screen.findViewById(R.id.prsv_search));
        AppHost.runUntil(() -> rows(list).size() == 14, 10000);

        // An empty keyword shows a toast and sends nothing: the count stays at the two page
        // requests.
        tap(screen.findViewById(R.id.iv_search));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.requests(LIST).size());

        // a new keyword starts again at page 1, in place of the rows of the last one
        ((EditText) screen.findViewById(R.id.edt_search)).setText("会展");
        tap(screen.findViewById(R.id.iv_search));
        AppHost.runUntil(() -> rows(list).size() == 1, 10000);
        assertEquals("会展", lastList().get("name"));
        assertEquals("1", lastList().get("page"));
        assertEquals(1, list.getFooterViewsCount()); // one end-of-list footer after two last pages
        // The new keyword goes before the older entry in history.
        assertEquals("会展,华强北,", new SPUtil(app).getString("searchHistory", ""));

        TagFlowLayout tags = screen.findViewById(R.id.flow_layout);
        // Tag 1 is the older entry; tapping it searches that keyword again and fills a full page
        // of 10.
        tap(tags.getChildAt(1));
        AppHost.runUntil(() -> "华强北".equals(lastList().get("name")) && rows(list).size() == 10, 10000);
        assertEquals("华强北商圈充电站", rows(list).get(0)); // then the added stations on 华强北路

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("STATIONID"));
    }

    @Test
    public void favouritesListTheSignedInUsersStationsWithTheirDistanceFromTheDevice() throws Exception {
        AppHost.signIn(server, "13800138000");
        Activity screen = AppHost.start(new Intent(app, HomeCollectActivity.class)).get();
        ListView list = screen.findViewById(R.id.lv);
        // Wait for all three at once: the request carried the device's lonLat, one favourite is
        // listed, and its distance reads 1.1km.
        AppHost.runUntil(() -> "114.05,22.54".equals(lastForm("/api/app/user/favorites/{token}/list").get("lonLat"))
                && list.getChildCount() == 1 && "1.1km".equals(text(list.getChildAt(0), R.id.tv_stationDist)), 10000);
        assertEquals("福田会展中心充电站", rows(list).get(0));
        // The more link opens the full favourites screen.
        tap(screen.findViewById(R.id.tv_collect_more));
        assertEquals(CollectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Text of a TextView inside a row; throws if the row has no view with that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
