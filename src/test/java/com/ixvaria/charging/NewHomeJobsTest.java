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
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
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
import com.ixvaria.charging.ui.me.fragment.MeFragment;
import com.ixvaria.charging.ui.me.rn.MeWithRnFragment;
import com.ixvaria.charging.ui.settings.activity.ChangePasswordActivity;
import com.ixvaria.charging.ui.settings.activity.SettingsActivity;
import com.ixvaria.charging.utils.UserData;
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

import java.util.ArrayList;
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
        @RealObject
        private TabHost real;

        @Implementation
        protected TabWidget getTabWidget() {
            return real.findViewById(android.R.id.tabs);
        }
    }

    /** Android's own TabSpec, which the TabHost above reads. */
    @Implements(TabHost.TabSpec.class)
    public static class AndroidTabSpec {
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        server.reset();
        AppHost.placeDevice(22.5367, 114.0596);
    }

    /** Starts the home as a login does (CLEAR_TOP) for a signed-in user; never destroyed: onDestroy ends the process. */
    private NewHomeActivity home(String phone) throws Exception {
        AppHost.signIn(server, phone);
        Intent intent = new Intent(app, NewHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final NewHomeActivity home = (NewHomeActivity) AppHost.start(intent).get();
        AppHost.runUntil(() -> home.findViewById(R.id.viewpager) != null, 10000);
        return home;
    }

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
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    /** Whether a TextView under v shows the text. */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v.isShown();
        }
        if (v instanceof ViewGroup) {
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
        return intent == null ? shadowOf(app).getNextStartedActivity() : intent;
    }

    /** Calls NativeModules.CDYReactNativeManager.method(args..., callback) in the "me" tab's React context. */
    private static List<Object[]> call(ReactContext ctx, String method, Object... args) {
        final List<Object[]> got = new ArrayList<>();
        Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
        all[args.length] = (Callback) a -> got.add(a);
        ctx.callNativeMethod("CDYReactNativeManager", method, all);
        return got;
    }

    @Test
    public void theFourTabsShowInThePagerAndTheTabBarSwitchesThem() throws Exception {
        NewHomeActivity home = home("13800138000");
        ViewPager pager = home.findViewById(R.id.viewpager);
        TabWidget tabs = home.findViewById(android.R.id.tabs);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, tabs.getTabCount());
        // the fourth tab (MyBlankFragment) keeps its slot under the charge button, hidden
        assertEquals(View.INVISIBLE, tabs.getChildTabViewAt(3).getVisibility());

        tabs.getChildTabViewAt(1).performClick();
        AppHost.runFor(300);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(fragment(home, LocationFragment.class).getView().isShown());
        tabs.getChildTabViewAt(2).performClick();
        AppHost.runFor(300);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(fragment(home, MeWithRnFragment.class).getView().isShown());
    }

    @Test
    public void alertMessagesOfTheUserShowTextThenPicture() throws Exception {
        NewHomeActivity home = home("13900139000");
        AppHost.runUntil(() -> shown(HintDialog.class) != null, 10000);
        HintDialog text = shown(HintDialog.class);
        assertTrue(shows(text.getWindow().getDecorView(), "系统公告"));
        assertTrue(shows(text.getWindow().getDecorView(), "春节期间部分场站服务时间调整"));
        assertEquals("0", server.requests("/api/app/memberMsg/getAlertMsg").get(0).form.get("screenMsgId"));

        text.findViewById(R.id.tv_confirm).performClick();
        AppHost.runUntil(() -> shown(AnywhereFullMsgDialog.class) != null, 5000);
        final ImageView picture = shown(AnywhereFullMsgDialog.class).findViewById(R.id.views_iv_anywhere_msg);
        AppHost.runUntil(() -> picture.getDrawable() != null, 10000);
        assertTrue(!text.isShowing());
    }

    @Test
    public void anotherUserGetsOnlyTheTextMessageMeantForAll() throws Exception {
        home("13800138000");
        AppHost.runUntil(() -> shown(HintDialog.class) != null, 10000);
        shown(HintDialog.class).findViewById(R.id.tv_confirm).performClick();
        AppHost.runFor(500);
        assertNull(shown(HintDialog.class));
        assertNull(shown(AnywhereFullMsgDialog.class));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        home("13800138000");
        AppHost.runUntil(() -> shown(UpDateDialog.class) != null, 10000);
        assertEquals("1", server.requests("/api/app/version/getVersion").get(0).form.get("versionCode"));
        assertTrue(shows(shown(UpDateDialog.class).getWindow().getDecorView(), "新增充电记录筛选"));
    }

    @Test
    public void theDefaultPasswordDialogLeadsToChangePassword() throws Exception {
        NewHomeActivity home = home("13800138000");
        // posted by the login when the password is the phone's last six digits
        EventBus.getDefault().post(new MessageDialogEvent());
        AppHost.runUntil(() -> shown(MessageDialog.class) != null, 5000);
        assertEquals("", UserData.getToken());
        shown(MessageDialog.class).findViewById(R.id.tv_message_commit).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
