/*
 * Drives the launcher flow under Robolectric against the stub backend. The welcome screen must
 * load a served ad, send two statistic requests for it, and then hand over to the React Native
 * home screen, which must host a live JS root. A second test checks that tapping skip twice still
 * starts the home screen only once. Both tests reset the shared stub server first so request
 * counts start at zero, and findRoot walks the view tree to find the React root.
 */
package com.ixvaria.charging;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.facebook.react.ReactRootView;
import com.ixvaria.charging.ui.home.activity.RnMainActivity;
import com.ixvaria.charging.ui.welcom.activity.WelcomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void launcherShowsTheServedAdThenOpensTheReactNativeHome() throws Exception {
        final StubServer server = AppHost.server();
        // Reset first: the server is shared across tests, and the counts asserted below (exactly
        // two statistic requests, get(0) of the ad list) assume an empty request log.
        server.reset();
        Intent launch = AppHost.launcherIntent();
        assertEquals(WelcomActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<? extends Activity> splash = AppHost.start(launch);
        final Activity welcome = splash.get();
        final ImageView ad = welcome.findViewById(R.id.launchscreen_ad);

        // Wait until the ad picture is set; the statistic requests are only awaited after the ad
        // is on screen.
        AppHost.runUntil(() -> ad.getDrawable() != null, 20000);
        // Two requests are expected, and the set below must equal {0, 1}; since the set drops
        // duplicates, this size check is what makes it one request of each isShow kind.
        AppHost.runUntil(() -> server.requests("/api/app/appstatisticdetail/addAppStatisticDetail").size() == 2, 10000);
        assertEquals("startpage", server.requests("/api/app/advertisement/getAdvertList").get(0).form.get("position"));
        // display count and UV of the ad that was shown
        Set<String> kinds = new HashSet<>();
        for (StubServer.Request r : server.requests("/api/app/appstatisticdetail/addAppStatisticDetail")) {
            kinds.add(r.form.get("isShow"));
            assertTrue(r.form.get("statisticKey").length() > 0);
        }
        assertEquals(new HashSet<>(Arrays.asList("0", "1")), kinds);

        // The welcome screen moves on without any tap; peek leaves the intent queued so the next
        // line can take it.
        AppHost.runUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 20000);
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(RnMainActivity.class.getName(), home.getComponent().getClassName());
        // isFinishing shows the welcome screen closed itself after starting home.
        assertTrue(welcome.isFinishing());

        Activity main = AppHost.start(home).get();
        // findRoot searches depth first, so the test does not depend on where the root sits in the
        // layout.
        ReactRootView root = findRoot(main.getWindow().getDecorView());
        assertNotNull(root);
        assertEquals("CDYMainPage", root.getJSModuleName());
        // A non-null current context means the React instance has created its context, not only
        // the view.
        assertNotNull(root.getReactInstanceManager().getCurrentReactContext());
    }

    @Test
    public void skipTappedTwiceOpensTheHomeOnce() throws Exception {
        AppHost.server().reset();
        Activity welcome = AppHost.start(AppHost.launcherIntent()).get();
        ImageView ad = welcome.findViewById(R.id.launchscreen_ad);
        AppHost.runUntil(() -> ad.getDrawable() != null, 20000);
        View skip = welcome.findViewById(R.id.tv_ad_skip);
        // Each tap is followed by idling the main looper so the two clicks land in separate
        // frames.
        for (int k = 0; k < 2; k++) {
            skip.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one start is queued: the first get returns the home intent and the second finds
        // the queue empty.
        assertEquals(RnMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    /**
     * Depth-first search that checks v before its children and returns the first ReactRootView
     * found, or null if the tree has none.
     */
    static ReactRootView findRoot(android.view.View v) {
        if (v instanceof ReactRootView) {
            return (ReactRootView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ReactRootView r = findRoot(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
