/*
 * Drives the app's push receiver and its home activity from outside the app. push builds a JPush
 * broadcast aimed at the app's package, sends it and idles the main looper so that receivers and
 * any work they post have run. homeStarts drains the started-activity queue and keeps only
 * RnMainActivity starts, and emitted filters the React context's recorded device events by name.
 * Tests compare start counts and event payloads (type, orderId, title, link) with the broadcast or
 * ad that was given. The splash-ad tests advance the looper clock to show that the jump waits
 * about 3.5 seconds.
 */
package com.ixvaria.charging;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.ixvaria.charging.ui.home.activity.RnMainActivity;
import com.ixvaria.charging.ui.welcom.bean.AdInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush broadcasts and the splash-ad tap reaching the React Native home as showPushPage / showWebPage. */
@RunWith(RobolectricTestRunner.class)
public class PushJumpTest {

    /** Sends a JPush broadcast the way the push service does; the manifest's receiver gets it. */
    private static void push(String action, String key, String value, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        // Setting both the category and the package to the app's own package name keeps the
        // broadcast within this app's receiver.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        if (key != null) {
            intent.putExtra(key, value);
        }
        if (extra != null) {
            // The JSON goes under JPush's extra key, where the receiver reads the code or the
            // orderId.
            intent.putExtra("cn.jpush.android.EXTRA", extra);
        }
        app.sendBroadcast(intent);
        // Idling runs the receiver and whatever it posts, so callers can inspect starts and events
        // right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void opened(String extra) {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", null, null, extra);
    }

    private static List<JavaOnlyMap> emitted(ReactContext react, String name) {
        List<JavaOnlyMap> found = new ArrayList<>();
        // The loop runs over a copy, so events emitted while it iterates do not disturb it; only
        // device-emitter events with the given name are kept.
        for (ReactContext.JSEvent e : new ArrayList<>(react.getEmittedEvents())) {
            if (name.equals(e.name) && "RCTDeviceEventEmitter".equals(e.module)) {
                found.add((JavaOnlyMap) e.data);
            }
        }
        return found;
    }

    /** The home-screen starts since the last call (other starts, e.g. the permission request, are skipped). */
    private static List<Intent> homeStarts() {
        List<Intent> starts = new ArrayList<>();
        Intent i;
        // getNextStartedActivity removes each intent, so every call returns only the starts since
        // the previous call; intents without a component are skipped.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (RnMainActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                starts.add(i);
            }
        }
        return starts;
    }

    @Test
    public void openedNotificationsBringUpHomeWithThePageTheirCodeNames() throws Exception {
        RnMainActivity home = AppHost.home();
        ReactContext react = AppHost.react(home);
        // Draining the queue first discards the starts from launching home, so the loop counts
        // only starts caused by pushes.
        homeStarts();
        String[] codes = {"2001", "2002", "2003", "2004"};
        // Types pair with codes by index: 2001 gives 3, 2002 gives 4, 2003 gives 6 and 2004 gives
        // 5.
        int[] types = {3, 4, 6, 5};
        for (int i = 0; i < codes.length; i++) {
            opened("{\"code\":\"" + codes[i] + "\",\"contents\":\"x\"}");
            List<Intent> started = homeStarts();
            assertEquals(1, started.size());
            // Starting an activity from outside an activity requires FLAG_ACTIVITY_NEW_TASK.
            assertTrue((started.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            List<JavaOnlyMap> pages = emitted(react, "showPushPage");
            // Events build up on the same context, so after the push at index i there are i+1 of
            // them, with the newest at index i.
            assertEquals(i + 1, pages.size());
            assertEquals(types[i], ((Number) pages.get(i).toHashMap().get("type")).intValue());
        }

        // another code, or an extra that is no JSON, only brings the home screen up
        opened("{\"code\":\"9999\"}");
        assertEquals(1, homeStarts().size());
        opened("not json");
        assertEquals(1, homeStarts().size());
        // The count is still the four from the loop: neither of the last two opens emitted
        // showPushPage.
        assertEquals(4, emitted(react, "showPushPage").size());
    }

    @Test
    public void chargingMessagesOpenTheChargingPagesWithTheOrder() throws Exception {
        RnMainActivity home = AppHost.home();
        ReactContext react = AppHost.react(home);
        homeStarts();
        String message = "cn.jpush.android.MESSAGE";
        // The message text picks the page and the extra carries the orderId; message "3" has no
        // extra and yields type 1.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", message, "3", null);
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", message, "109", "{\"orderId\":\"O-109\"}");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", message, "1091", "{\"orderId\":\"O-1091\"}");
        // no order id in the extra: the page still opens, without an order
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", message, "109", "{}");
        // any other message, and the other broadcasts, open nothing
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", message, "2001", null);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.ALERT", "hi", null);

        List<JavaOnlyMap> pages = emitted(react, "showPushPage");
        // The four events come from 3, 109, 1091 and 109 with {}; message 2001 and the
        // NOTIFICATION_RECEIVED broadcast add nothing.
        assertEquals(4, pages.size());
        assertEquals(1, ((Number) pages.get(0).toHashMap().get("type")).intValue());
        assertEquals(2, ((Number) pages.get(1).toHashMap().get("type")).intValue());
        assertEquals("O-109", pages.get(1).getString("orderId"));
        assertEquals("O-1091", pages.get(2).getString("orderId"));
        assertNull(pages.get(3).getString("orderId"));
        // Charging messages only emit events to the already running home screen and start no
        // activity.
        assertTrue(homeStarts().isEmpty());
    }

    @Test
    public void tappedSplashAdOpensItsWebPageOnHomeAfterThreeAndAHalfSeconds() throws Exception {
        AppHost.server().reset();
        final Activity splash = AppHost.start(AppHost.launcherIntent()).get();
        // The ad can be tapped only once its image has a drawable, so the test waits for that,
        // with a limit of 20000.
        AppHost.runUntil(() -> splash.findViewById(R.id.launchscreen_ad) != null
                && ((ImageView) splash.findViewById(R.id.launchscreen_ad)).getDrawable() != null, 20000);
        splash.findViewById(R.id.launchscreen_ad).performClick();
        AppHost.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The adclick extra is how the home screen learns that the splash ad was tapped.
        assertTrue(intent.getBooleanExtra("adclick", false));
        RnMainActivity home = (RnMainActivity) AppHost.start(intent).get();
        ReactContext react = AppHost.react(home);

        // the seed's start-page ad has linktype 1: a web page with its title and link
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertTrue(emitted(react, "showWebPage").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        List<JavaOnlyMap> pages = emitted(react, "showWebPage");
        assertEquals(1, pages.size());
        assertEquals("新用户充电优惠", pages.get(0).getString("title"));
        assertTrue(pages.get(0).getString("link").endsWith("/protocol.html"));
        // No {base} marker remains in the link handed to the page.
        assertFalse(pages.get(0).getString("link").contains("{base}"));
        assertTrue(emitted(react, "showPushPage").isEmpty());
    }

    @Test
    public void tappedAdOfAnAppPageOpensThePageItsFirstKeyNames() throws Exception {
        AppHost.server();
        // The ad is built by hand rather than through the splash; linktype 2 with firstKey
        // "nearpage" should produce showPushPage type 8.
        AdInfoBean ad = new AdInfoBean();
        ad.linktype = 2;
        ad.firstKey = "nearpage";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RnMainActivity.class)
                .putExtra("adclick", true).putExtra("ad", ad);
        ReactContext react = AppHost.react((RnMainActivity) AppHost.start(intent).get());
        // 3600 ms is past the delay measured in the splash test, so the jump has already fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        List<JavaOnlyMap> pages = emitted(react, "showPushPage");
        assertEquals(1, pages.size());
        assertEquals(8, ((Number) pages.get(0).toHashMap().get("type")).intValue());
        assertTrue(emitted(react, "showWebPage").isEmpty());
    }
}
