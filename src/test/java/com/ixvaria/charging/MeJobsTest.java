/*
 * Drives the user-area screens under Robolectric against a stub server. Before each test, signIn
 * keeps the server returned by WalletJobsTest.signedIn and places the device at fixed coordinates.
 * Each test then opens an activity through open and waits with AppHost.runUntil until the stubbed
 * data is on screen. It interacts through the click, tap and shows helpers borrowed from
 * WalletJobsTest. Finally it checks the form fields the server recorded for a path, the intent
 * started next, or the values left in UserData. Index 0 of server.requests is the first call
 * recorded for that path in the current test.
 */
package com.ixvaria.charging;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.ixvaria.charging.ui.feedback.activity.OldFeedbackActivity;
import com.ixvaria.charging.ui.location.activity.ChargingDetailsActivity;
import com.ixvaria.charging.ui.me.activity.CarActivity;
import com.ixvaria.charging.ui.me.activity.CertificationActivity;
import com.ixvaria.charging.ui.me.activity.ChangeNickNameActivity;
import com.ixvaria.charging.ui.me.activity.ChargeDetailsActivity;
import com.ixvaria.charging.ui.me.activity.CollectActivity;
import com.ixvaria.charging.ui.me.activity.GuideActivity;
import com.ixvaria.charging.ui.me.activity.InstructionActivity;
import com.ixvaria.charging.ui.me.activity.LgognameActivity;
import com.ixvaria.charging.ui.me.activity.MessageCentreActivity;
import com.ixvaria.charging.ui.me.activity.OldeCollectActivity;
import com.ixvaria.charging.ui.me.activity.PersonInfoActivity;
import com.ixvaria.charging.ui.me.activity.RecordChargingActivity;
import com.ixvaria.charging.ui.me.activity.RecordOfChargingActivity;
import com.ixvaria.charging.ui.me.activity.WalletDetailsActivity;
import com.ixvaria.charging.utils.UserData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.ixvaria.charging.WalletJobsTest.click;
import static com.ixvaria.charging.WalletJobsTest.shows;
import static com.ixvaria.charging.WalletJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Charging records, favourites, profile, the older feedback form, the message centre and the plain screens. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * Station name that the tests wait for to know a list has loaded; in the favourites test its
     * disappearance shows that the row was deleted.
     */
    private static final String STATION = "福田会展中心充电站";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned before every test; requests(path) returns that path's recorded calls in order,
     * each with its posted form fields.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = WalletJobsTest.signedIn();
        // Latitude first, then longitude; the same pair comes back in other tests as the device
        // position.
        AppHost.placeDevice(22.5367, 114.0596);
    }

    @Test
    public void chargingRecordsSplitOpenAndClosedOrders() throws Exception {
        Activity records = open(new Intent(app, RecordOfChargingActivity.class));
        // Waits until the newList endpoint has been called exactly twice and the closed list shows
        // the station; because the check is == 2, a third call arriving first keeps the wait going
        // until the 10000 limit.
        AppHost.runUntil(() -> server.requests("/api/app/order/expenses/newList").size() == 2
                && shows(records.findViewById(R.id.lv_close_record), STATION), 10000);
        // The station's order is a settled one, so it must appear only in the closed list and
        // never in the open list.
        assertFalse(shows(records.findViewById(R.id.lv_open_record), STATION));
        // Tapping the tab whose label matches moves the pager; the settled page is index 1,
        // counting from the open page at 0.
        tap(records.findViewById(R.id.st_record_of_charging), "已结算");
        assertEquals(1, ((ViewPager) records.findViewById(R.id.vp_record_of_charging)).getCurrentItem());

        Activity list = open(new Intent(app, RecordChargingActivity.class));
        AppHost.runUntil(() -> shows(list, "O20261201001") && shows(list, "39.65"), 10000);
        // Form values are recorded as strings, so the page size of the first list request is
        // compared as "20", not 20.
        assertEquals("20", server.requests("/api/app/order/expenses/list").get(0).form.get("pageSize"));
    }

    @Test
    public void rechargeListRowOpensTheRechargeDetail() throws Exception {
        Activity list = open(new Intent(app, ChargeDetailsActivity.class));
        AppHost.runUntil(() -> shows(list, "+100.00"), 10000);
        ListView rows = list.findViewById(R.id.lv_recharge_record);
        // Clicks the first visible row (position 0, id 0); a row exists only after the wait above
        // has seen the amount rendered.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(WalletDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // STARTTYPE tells the shared detail screen which record kind to show, and rechargeId
        // selects the record.
        assertEquals("RechargeRecord", detail.getStringExtra("STARTTYPE"));
        assertEquals("R20261130001", detail.getStringExtra("rechargeId"));
    }

    @Test
    public void favouritesSelectAllAndDeleteThem() throws Exception {
        Activity collect = open(new Intent(app, CollectActivity.class));
        AppHost.runUntil(() -> shows(collect, STATION), 10000);
        assertTrue(shows(collect, "编辑"));
        // The edit label is searched for across the whole window because tap is given the decor
        // view rather than a single widget.
        tap(collect.getWindow().getDecorView(), "编辑");
        click(collect.findViewById(R.id.cb_all));
        // With one favourite stored, select-all puts a count of one into the delete label.
        assertTrue(shows(collect, "(1)"));
        click(collect.findViewById(R.id.ll_del));
        AppHost.runUntil(() -> !shows(collect, STATION), 10000);
        // Only station 1001 was selected, so the id list holds that single id with no separator.
        assertEquals("1001", server.requests("/api/app/user/favorites/{token}/delete").get(0).form.get("stationIdList"));
    }

    @Test
    public void olderFavouritesRowOpensTheStationDetails() throws Exception {
        Activity collect = open(new Intent(app, OldeCollectActivity.class));
        AppHost.runUntil(() -> shows(collect, STATION), 10000);
        ListView rows = collect.findViewById(R.id.lv_collect_search);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargingDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The older list passes the row's station id under STATIONID to the details screen.
        assertEquals("1001", details.getStringExtra("STATIONID"));
    }

    @Test
    public void profileCarChoiceIsSavedAsTheCarBrand() throws Exception {
        // Set before the screen opens, so the profile reads it during creation.
        UserData.setNickName("小绿");
        Activity info = open(new Intent(app, PersonInfoActivity.class));
        assertTrue(shows(info, "小绿") && shows(info, WalletJobsTest.PHONE));
        click(info.findViewById(R.id.bi_pi_set_name));
        // getNextStartedActivity removes the intent it returns, so the check after the car tap
        // reads the car screen and not this one.
        assertEquals(ChangeNickNameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(info.findViewById(R.id.bi_pi_set_car));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CarActivity.class.getName(), next.getComponent().getClassName());

        Activity car = open(next);
        AppHost.runUntil(() -> shows(car, "比亚迪"), 10000);
        ExpandableListView groups = car.findViewById(R.id.expandableList);
        // Expands the first brand group; runFor(200) then gives its model grid time to lay out
        // before the grid is looked up.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        AppHost.runFor(200);
        GridView cars = car.findViewById(R.id.MyGridView);
        // Picks the second model (position 1). Its brand goes to the server as carBrand "13", and
        // the model name is stored locally.
        cars.performItemClick(cars.getChildAt(1), 1, 1);
        AppHost.runUntil(car::isFinishing, 10000);
        assertEquals("13", server.requests("/api/app/user/{token}/setUserInfo").get(0).form.get("carBrand"));
        assertEquals("秦EV", UserData.getCarTypeDesc());
    }

    @Test
    public void nicknameIsSentAndKept() throws Exception {
        UserData.setNickName("小绿");
        Activity nick = open(new Intent(app, ChangeNickNameActivity.class));
        ((EditText) nick.findViewById(R.id.edt_change_nick_name)).setText("阿绿");
        click(nick.findViewById(R.id.tv_change_nick_commit));
        // The screen finishes only once the send completes, which makes isFinishing the signal to
        // read the request.
        AppHost.runUntil(nick::isFinishing, 10000);
        assertEquals("阿绿", server.requests("/api/app/user/{token}/setUserInfo").get(0).form.get("nickname"));
        assertEquals("阿绿", UserData.getNickName());
    }

    @Test
    public void olderFeedbackFormSendsWhatWasTyped() throws Exception {
        Activity form = open(new Intent(app, OldFeedbackActivity.class));
        ((EditText) form.findViewById(R.id.edt_feedback_body)).setText("3号桩屏幕不亮");
        click(form.findViewById(R.id.tv_feedback_commit));
        AppHost.runUntil(form::isFinishing, 10000);
        StubServer.Request sent = server.requests("/api/app/feedback").get(0);
        assertEquals("3号桩屏幕不亮", sent.form.get("content"));
        // The phone number is not typed on the form; it comes from the signed-in user.
        assertEquals(WalletJobsTest.PHONE, sent.form.get("phoneNumber"));
    }

    @Test
    public void messageCentreTabsListTheMessagesOfEachKind() throws Exception {
        // Messages are added to the stub's store before the screen opens, so the first load
        // already returns them.
        JsonArray messages = AppHost.store(server, "messages");
        // msgType 1, aimed at this user's phone, belongs in the messages tab. The msgType 2 entry
        // below belongs in the activities tab.
        messages.add(new Gson().fromJson("{'msgType':'1','phones':['" + WalletJobsTest.PHONE + "'],'title':'3号桩已修复',"
                + "'content':'可正常充电','sendTime':'2026-12-20 08:30:00'}", JsonObject.class));
        messages.add(new Gson().fromJson("{'msgType':'2','title':'周末充电五折','subTitle':'周六日全天','status':1,"
                + "'sendTime':'2026-12-21 09:00:00'}", JsonObject.class));
        Activity centre = open(new Intent(app, MessageCentreActivity.class));
        AppHost.runUntil(() -> shows(centre.findViewById(R.id.lv_message), "3号桩已修复")
                && shows(centre.findViewById(R.id.lv_message), "2026-12-20 08:30:00"), 10000);
        // The activity message must stay out of the messages list even after that list has loaded.
        assertFalse(shows(centre.findViewById(R.id.lv_message), "周末充电五折"));
        tap(centre.findViewById(R.id.st_message_record), "活动");
        // The activities page is index 1; its list loads only after the switch, hence the second
        // wait.
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.vp_message_record)).getCurrentItem());
        AppHost.runUntil(() -> shows(centre.findViewById(R.id.lv_activities), "周末充电五折")
                && shows(centre.findViewById(R.id.lv_activities), "2026-12-21 09:00:00"), 10000);
    }

    @Test
    public void guideInstructionTermsAndCertificationScreensShow() throws Exception {
        // Each of these screens is checked only by its title text being shown.
        assertTrue(shows(open(new Intent(app, GuideActivity.class)), "操作指南"));
        Activity instruction = open(new Intent(app, InstructionActivity.class));
        click(instruction.findViewById(R.id.bit_lgogname));
        assertEquals(LgognameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shows(open(new Intent(app, LgognameActivity.class)), "名词解释"));
        assertTrue(shows(open(new Intent(app, CertificationActivity.class)), "企业认证"));
    }

    /**
     * Starts the activity through AppHost.start, blocks on the returned future with get, and
     * passes the result through WalletJobsTest.shown before returning it.
     */
    private static Activity open(Intent intent) throws Exception {
        return WalletJobsTest.shown(AppHost.start(intent).get());
    }
}
