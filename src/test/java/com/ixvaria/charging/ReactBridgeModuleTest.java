package com.ixvaria.charging;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvaria.charging.ui.home.activity.RnMainActivity;
import com.ixvaria.charging.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the home screen's bridge module CDYReactNativeManager, called as the JS side calls them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReactBridgeModuleTest {
    private static final String MODULE = "CDYReactNativeManager";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Calls NativeModules.CDYReactNativeManager.method(args..., callback); returns what the callback got. */
    static List<Object[]> call(ReactContext ctx, String method, Object... args) {
        final List<Object[]> got = new ArrayList<>();
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = (Callback) a -> got.add(a);
        ctx.callNativeMethod(MODULE, method, all);
        return got;
    }

    static Map<String, Object> map(Object value) {
        return ((JavaOnlyMap) value).toHashMap();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateLocationAnswersTheDevicePosition() throws Exception {
        AppHost.placeDevice(31.2304, 121.4737);
        ReactContext ctx = AppHost.react(AppHost.home());

        List<Object[]> got = call(ctx, "updateLocation");
        assertEquals(1, got.size());
        assertEquals("", got.get(0)[0]);
        assertEquals(31.2304, (Double) map(got.get(0)[1]).get("latitude"), 1e-9);
        assertEquals(121.4737, (Double) map(got.get(0)[1]).get("longitude"), 1e-9);
    }

    @Test
    public void updateLocationWithoutAFixAnswersThePresetPosition() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ReactContext ctx = AppHost.react(AppHost.home());

        List<Object[]> got = call(ctx, "updateLocation");
        assertEquals(1, got.size());
        assertEquals(22.542860, (Double) map(got.get(0)[1]).get("latitude"), 1e-9);
        assertEquals(114.059560, (Double) map(got.get(0)[1]).get("longitude"), 1e-9);
    }

    @Test
    public void constantsGiveTheVersionAndMarkOnlyTheFirstStartAsNew() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());
        Map<String, Object> constants = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager()
                .getModuleConstants(MODULE);
        assertEquals("1.0", constants.get("appVersion"));
        assertEquals(1, constants.get("appVersionCode"));
        assertEquals(false, constants.get("isIphoneX"));
        assertEquals(true, constants.get("isNewVersion"));
        // the bundle reads the constants again when it reloads: no longer a new version
        for (NativeModule module : ctx.getNativeModules()) {
            if (MODULE.equals(module.getName())) {
                assertEquals(false, ((BaseJavaModule) module).getConstants().get("isNewVersion"));
            }
        }
    }

    @Test
    public void jpushIdAndUmengClickReachTheirServices() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());

        List<Object[]> got = call(ctx, "getJPushRegistrationId");
        Map<String, Object> answer = map(got.get(0)[1]);
        assertEquals(true, answer.get("success"));
        assertTrue(((String) answer.get("registerId")).matches("[0-9a-f]{19}"));
        assertEquals(cn.jpush.android.api.JPushInterface.getRegistrationID(app), answer.get("registerId"));

        ctx.callNativeMethod(MODULE, "mobClick", "home_scan_click");
        assertTrue(MobclickAgent.getRecordedEvents().contains("home_scan_click"));
    }

    @Test
    public void pileQrCodeIsMadeAsBase64ImageAndScannedBackToTheCode() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());

        Map<String, Object> made = map(call(ctx, "fetchPileQrCode", "P20190042").get(0)[1]);
        assertEquals(true, made.get("success"));
        String image = (String) made.get("qrCode");
        assertTrue(image.startsWith("data:image/jpeg;base64,"));

        List<Object[]> scanned = call(ctx, "scanQrcodePic", image);
        assertNull(scanned.get(0)[0]);
        assertEquals("P20190042", map(scanned.get(0)[1]).get("qrCode"));
    }

    @Test
    public void scanningAnImageWithoutAQrCodeAnswersTheError() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        blank.compress(Bitmap.CompressFormat.JPEG, 90, out);

        List<Object[]> got = call(ctx, "scanQrcodePic", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        assertEquals("二维码解析出错", got.get(0)[0]);
        assertNull(got.get(0)[1]);
    }

    @Test
    public void saveQrCodeImageAsksForStorageThenSavesToPicturesOncePerTenSeconds() throws Exception {
        RnMainActivity home = AppHost.home();
        ReactContext ctx = AppHost.react(home);
        call(ctx, "fetchPileQrCode", "P20190042");
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ctx.callNativeMethod(MODULE, "saveQrCodeImage", "");
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        assertTrue(resolver.getInsertStatements().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the saves are spaced by uptime: the device has been up longer than the 10 s guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);
        ctx.callNativeMethod(MODULE, "saveQrCodeImage", "");
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("Pictures/Charging", insert.getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals("image/jpeg", insert.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("P20190042", decodeQr(BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())));

        ctx.callNativeMethod(MODULE, "saveQrCodeImage", "");
        idle();
        assertEquals("操作过快，稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, resolver.getInsertStatements().size());
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void copyPileCodeKeepsTheTrimmedCodeAndIgnoresThePlaceholder() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());

        ctx.callNativeMethod(MODULE, "copyPileCode", "  P20190042 ");
        idle();
        assertEquals("P20190042", new SPUtil(app).getString("qr_code", null));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        ctx.callNativeMethod(MODULE, "copyPileCode", "--");
        ctx.callNativeMethod(MODULE, "copyPileCode", "   ");
        assertEquals("P20190042", new SPUtil(app).getString("qr_code", null));
    }

    @Test
    public void fetchCacheCountsInternalAndExternalCacheAndClearCacheEmptiesThem() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        call(ctx, "clearCache");
        File inner = new File(app.getCacheDir(), "img/a.bin");
        File outer = new File(app.getExternalCacheDir(), "b.bin");
        write(inner, 1024 * 1024);
        write(outer, 512 * 1024);

        assertEquals("1.5MB", call(ctx, "fetchCache").get(0)[1]);
        List<Object[]> cleared = call(ctx, "clearCache");
        assertEquals("0K", cleared.get(0)[1]);
        assertFalse(inner.exists());
        assertFalse(outer.exists());
    }

    private static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void upgradeAppDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());
        StubServer server = AppHost.server();
        shadowOf(app).clearNextStartedActivities();

        ctx.callNativeMethod(MODULE, "upgradeApp", server.baseUrl() + "/app/charging-2.1.apk", "2.1");
        AppHost.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.ixvaria.charging.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lxkc.apk");
        assertArrayEquals(("PK\u0003\u0004stub-apk /app/charging-2.1.apk").getBytes(StandardCharsets.ISO_8859_1),
                Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void upgradeAppThatCannotDownloadSaysSoAndInstallsNothing() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());
        StubServer server = AppHost.server();
        shadowOf(app).clearNextStartedActivities();

        ctx.callNativeMethod(MODULE, "upgradeApp", server.baseUrl() + "/app/missing.zip", "2.1");
        AppHost.runUntil(() -> "下载失败, 请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 10000);
        ctx.callNativeMethod(MODULE, "upgradeApp", "", "2.1");
        idle();
        assertEquals("下载地址无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void navigateToStationOpensTheFirstInstalledMapAppOrSaysNoneIs() throws Exception {
        ReactContext ctx = AppHost.react(AppHost.home());
        shadowOf(app).clearNextStartedActivities();

        ctx.callNativeMethod(MODULE, "navigateToStation", "22.5431", "114.0579");
        idle();
        assertEquals("您尚未安装地图应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        for (String pkg : new String[]{"com.tencent.map", "com.baidu.BaiduMap"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ctx.callNativeMethod(MODULE, "navigateToStation", "22.5431", "114.0579");
        Intent nav = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("baidumap://map/direction?destination=latlng:22.5431,114.0579|"));
        assertTrue((nav.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
