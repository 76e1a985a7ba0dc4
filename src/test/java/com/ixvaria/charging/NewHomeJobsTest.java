package com.ixvaria.charging;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.ixvaria.charging.ui.home.activity.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NewHomeJobsTest.AndroidTabHost.class, NewHomeJobsTest.AndroidTabSpec.class})
public class NewHomeJobsTest {

    /**
     * The home inflates its tab host with the application context; Robolectric's TabHost shadow finds a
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

    @Test
    public void probe() throws Exception {
        StubServer server = AppHost.server();
        server.reset();
        AppHost.signIn(server, "13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Activity home = AppHost.start(intent).get();
        AppHost.runFor(3000);
    }
}
