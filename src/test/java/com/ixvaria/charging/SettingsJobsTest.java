/*
 * Drives the settings, about, web page and address screens with real taps against the shared stub
 * server, checking what each screen shows, which activity it starts next and what it sends. Each
 * test starts from a reset server, and the account signed in through AppHost decides which
 * settings items appear. FeedbackJobsTest's open helper opens a screen and is given a view id, and
 * click taps a view and then idles the main looper. findWeb walks the view tree to reach the
 * WebView that the web screens load their pages into.
 */
package com.ixvaria.charging;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvaria.charging.base.baseui.BaseItem;
import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.settings.activity.AboutUsActivity;
import com.ixvaria.charging.ui.settings.activity.AddLocationActivity;
import com.ixvaria.charging.ui.settings.activity.AddressAdminActivity;
import com.ixvaria.charging.ui.settings.activity.ChangePasswordActivity;
import com.ixvaria.charging.ui.settings.activity.RechargeExpenseWebActivity;
import com.ixvaria.charging.ui.settings.activity.SettingsActivity;
import com.ixvaria.charging.ui.settings.activity.UserAgreementWebActivity;
import com.ixvaria.charging.ui.welcom.activity.MyWebActivity;
import com.ixvaria.charging.ui.welcom.bean.AdInfoBean;
import com.ixvaria.charging.update.utils.DownloadAppUtils;
import com.ixvaria.charging.utils.Constants;
import com.ixvaria.charging.utils.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

import static com.ixvaria.charging.FeedbackJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, about (version check, update, pages), the web page and addresses, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server shared through AppHost. start resets it, so requests and state from other tests
     * do not carry over.
     */
    private StubServer server;

    @Before
    public void start() {
        server = AppHost.server();
        server.reset();
    }

    @Test
    public void settingsShowAndClearTheCacheOpenTheirScreensAndLogOut() throws Exception {
        AppHost.signIn(server, "13800138000"); // not a station administrator: no account search
        // The authentication item of this first account is waited on only so that its answer is in
        // before the search item's visibility is checked.
        final BaseItem plain = open(new Intent(app, SettingsActivity.class), R.id.tv_logout).findViewById(R.id.bi_setting_ren_zheng);
        AppHost.runUntil(() -> plain.getMsgView().getText().length() > 0, 10000);
        assertEquals(View.GONE, ((View) plain.getParent()).findViewById(R.id.bi_setting_search_user).getVisibility());
        // An account the server reports as verified, for which the account search item is shown.
        AppHost.signIn(server, "13900139000");
        // Writes 4096 bytes into the cache directory, so the cache size shown starts above 0K.
        FileOutputStream cached = new FileOutputStream(new File(app.getCacheDir(), "page.bin"));
        cached.write(new byte[4096]);
        cached.close();
        final Activity settings = open(new Intent(app, SettingsActivity.class), R.id.tv_logout);
        final BaseItem cache = settings.findViewById(R.id.bi_setting_clear_cache);
        final BaseItem auth = settings.findViewById(R.id.bi_setting_ren_zheng);
        assertNotEquals("0K", cache.getMsgView().getText().toString()); // at least the 4KB written
        AppHost.runUntil(() -> "已认证".equals(auth.getMsgView().getText().toString()), 10000);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.bi_setting_search_user).getVisibility());
        // Clearing updates the size to 0K as soon as the looper has run.
        click(cache);
        assertEquals("0K", cache.getMsgView().getText().toString());

        // Parallel arrays: the activity started by each tap is matched to the class at the same
        // index.
        int[] items = {R.id.bi_setting_change_password, R.id.bi_setting_feedback, R.id.bi_setting_about_us, R.id.bi_setting_location};
        Class<?>[] opened = {ChangePasswordActivity.class, FeedBackMainActivity.class, AboutUsActivity.class, AddressAdminActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(settings.findViewById(items[i]));
            // getNextStartedActivity consumes the intent it returns, so each check sees only the
            // activity started by the latest tap.
            assertEquals(opened[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        click(settings.findViewById(R.id.tv_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出当前账号吗?", ((TextView) confirm.findViewById(R.id.tv_info)).getText().toString());
        click(confirm.findViewById(R.id.tv_cancle)); // the button labelled 确定
        // Logging out clears the token, and either null or empty passes.
        assertTrue(UserData.getToken() == null || UserData.getToken().isEmpty());
        // The settings screen finishes, and the login screen is the next one started.
        assertTrue(settings.isFinishing());
        assertEquals(LoginNewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutChecksTheVersionForcesTheUpdateAndDownloadsIt() throws Exception {
        Activity about = open(new Intent(app, AboutUsActivity.class), R.id.bi_about_us_update);
        // The version shown is the installed one, V1.0.
        assertEquals("当前版本 V1.0", ((TextView) about.findViewById(R.id.tv_about_us_version_code)).getText().toString());
        final BaseItem update = about.findViewById(R.id.bi_about_us_update);
        AppHost.runUntil(() -> "2.4.0".equals(update.getMsgView().getText().toString()), 10000);
        // The version check sends the installed versionCode, 1, as form data.
        assertEquals("1", server.requests("/api/app/version/getVersion").get(0).form.get("versionCode"));

        click(update); // installed 1 is under the stand-in's minimum 40: forced
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The forced update dialog has no visible close button.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_close).getVisibility());
        click(dialog.findViewById(R.id.tv_update_commit));
        // The install intent appears only after the download, so the test waits up to 10000 ms for
        // it.
        AppHost.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(DownloadAppUtils.APK_MIME_TYPE, install.getType());
        // The install intent points at the downloaded update_60.apk and carries the APK MIME type.
        assertTrue(install.getData().toString().endsWith("update_60.apk"));

        click(about.findViewById(R.id.bi_about_us_direction));
        // The direction item opens the protocol page and the protocol item opens the agreement
        // page, each under the base URL.
        assertPageServed(shadowOf(app).getNextStartedActivity(), RechargeExpenseWebActivity.class, "/protocol.html");
        click(about.findViewById(R.id.bi_about_us_protocol));
        assertPageServed(shadowOf(app).getNextStartedActivity(), UserAgreementWebActivity.class, "/agreement.html");
    }

    private void assertPageServed(Intent intent, Class<?> screen, String page) throws Exception {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Opens the started screen and reads, from the WebView's shadow, the URL it last loaded.
        String url = shadowOf(findWeb(open(intent, R.id.success_content).getWindow().getDecorView())).getLastLoadedUrl();
        assertEquals(Constants.URLS.BASEURL + page, url);
        // A real HTTP request checks that the server answers the page with status 200, not only
        // that the URL was loaded.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void webPageLoadsItsLinkAndDialsATelLinkAfterAsking() throws Exception {
        AdInfoBean ad = new AdInfoBean();
        ad.title = "企业建桩";
        ad.linkurl = Constants.URLS.BASEURL + "/agreement.html";
        Activity web = open(new Intent(app, MyWebActivity.class).putExtra("ad", ad), R.id.ll_recharge_expense);
        WebView view = findWeb(web.getWindow().getDecorView());
        assertEquals(ad.linkurl, shadowOf(view).getLastLoadedUrl());

        // Registers a dialer activity for this tel: intent, so the intent has something to resolve
        // to under Robolectric.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4008001234"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        // The client returns true for the tel: link, so the WebView does not load it and the
        // screen asks before dialing.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4008001234"));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirmation dialog shows the number without the tel: prefix.
        assertEquals("4008001234", ((TextView) ask.findViewById(R.id.tv_info)).getText().toString());
        click(ask.findViewById(R.id.tv_cancle)); // the button labelled 呼叫
        // The dial intent is started from the web activity, so that activity's shadow is read
        // rather than the application's.
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:4008001234", started.getDataString());
    }

    @Test
    public void addressesListAndTheNewAddressIsCheckedWithTheAreaPicked() throws Exception {
        Activity admin = open(new Intent(app, AddressAdminActivity.class), R.id.lv_address_admin);
        // The server's address list holds three entries.
        assertEquals(3, ((ListView) admin.findViewById(R.id.lv_address_admin)).getAdapter().getCount());
        click(admin.findViewById(R.id.ll_add_enterprise));
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(AddLocationActivity.class.getName(), add.getComponent().getClassName());

        Activity form = open(add, R.id.tv_add_commit);
        ((EditText) form.findViewById(R.id.edt_add_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edt_add_phone)).setText("13800138000");
        // With a name and phone but no area, the commit is refused with the pick-an-area toast.
        click(form.findViewById(R.id.tv_add_commit));
        assertEquals("请选择所属区域", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.rl_add_location));
        // Confirming the area picker without scrolling fills the area with 广东省深圳市.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.views_tv_picker_confirm));
        assertEquals("广东省深圳市", ((TextView) form.findViewById(R.id.tv_add_Location)).getText().toString());
        // With the area set, the commit stops at the next empty field, the detailed address.
        click(form.findViewById(R.id.tv_add_commit));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree has none.
     */
    private static WebView findWeb(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
