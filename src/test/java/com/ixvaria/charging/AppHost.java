package com.ixvaria.charging;

import android.app.Activity;
import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvaria.charging.ui.home.activity.RnMainActivity;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test host helpers: the backend stand-in, the launcher start and a looper that keeps pace with real threads. */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Starts the backend stand-in once and points Constants.URLS.BASEURL at it. Each test is a new app process, so it
     * also starts with a new default EventBus and ButterKnife's clicks enabled: the host keeps those statics across
     * tests, with the subscribers (screens that are never destroyed) and the last click of earlier ones.
     */
    public static StubServer server() {
        StubServer server = StubServer.start();
        System.setProperty("charging.baseurl", server.baseUrl());
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** A list of the stand-in's in-memory store, to add records to (reset() drops them). */
    public static JsonArray store(StubServer server, String name) throws ReflectiveOperationException {
        Field api = StubServer.class.getDeclaredField("api");
        api.setAccessible(true);
        Field db = api.getType().getDeclaredField("db");
        db.setAccessible(true);
        return ((JsonObject) db.get(api.get(server))).getAsJsonArray(name);
    }

    /** Runs the main looper in step with the clock until the condition holds. */
    public static void runUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Lets the main looper run in step with the clock for a while. */
    public static void runFor(long ms) throws Exception {
        final long end = System.currentTimeMillis() + ms;
        runUntil(() -> System.currentTimeMillis() >= end, ms + 1000);
    }

    /**
     * Starts the app from its launcher, taps the splash's skip and starts the home screen the splash opens:
     * RnMainActivity with its React Native instance. It is never destroyed: its onDestroy ends the process.
     */
    public static RnMainActivity home() throws Exception {
        server();
        final Activity splash = start(launcherIntent()).get();
        // skip is tapped once the ad shows: a Glide load still running when a test ends never completes, and Glide
        // (process-wide) then never loads that image again
        runUntil(() -> {
            ImageView ad = splash.findViewById(R.id.launchscreen_ad);
            return ad != null && ad.getDrawable() != null;
        }, 20000);
        splash.findViewById(R.id.tv_ad_skip).performClick();
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000);
        RnMainActivity home = (RnMainActivity) start(shadowOf(splash).getNextStartedActivity()).get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The React context of the running home screen: what JS would talk to. */
    public static ReactContext react(RnMainActivity home) {
        return ((ReactApplication) home.getApplication()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext();
    }

    /** The intent the manifest names MAIN/LAUNCHER, as the launcher builds it. */
    public static Intent launcherIntent() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Gives the device a GPS fix (and the location permission), as the location stand-in reads it. */
    public static void placeDevice(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Leaves a seeded user signed in as a login does: the stand-in's session token and the phone in UserData. */
    public static String signIn(StubServer server, String phone) {
        String token = server.tokenFor(phone);
        UserData.setToken(token);
        UserData.setPhoneNum(phone);
        return token;
    }

    /** Installs a WeChat app carrying the signing certificate the SDK compares. */
    public static void installWechat() throws Exception {
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
        wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", MMessageActV2.MM_MSG_ENTRY_CLASS_NAME);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat answers the app's pay entry with a pay response, through the SDK's own channel; returns the entry. */
    public static WXPayEntryActivity wechatAnswers(int errCode, String prepayId) {
        final Context app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        ContextWrapper asWechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        };
        if (!MMessageActV2.send(asWechat, args)) {
            throw new AssertionError("WeChat's answer was not delivered");
        }
        return Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().get();
    }
}
