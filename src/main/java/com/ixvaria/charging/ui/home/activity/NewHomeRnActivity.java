/*
 * Hosts a React Native screen inside a BaseActivity page. initSuccessView builds a
 * ReactInstanceManager from the bundled JS and the extra native packages, hands it to
 * NewHomeRnHolder, and returns the holder's view. The activity passes its resume, pause, destroy,
 * back and permission-result events on to that instance. It also serves as the NewHomeRnIntf
 * target for JS calls: making, saving and decoding QR codes, map navigation, storing a pile code,
 * and passing other calls to the holder. fetchPileQrCode stores the serial number that
 * saveQrCodeImage later draws, so it must run first, and logTime throttles saves.
 */
package com.ixvaria.charging.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.wefan.AnimationViewPackage;
import com.beefe.picker.PickerViewPackage;
import com.ixvaria.charging.MyReactMainPackage;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.home.holder.NewHomeRnHolder;
import com.ixvaria.charging.ui.home.rn.NewHomeRnIntf;
import com.ixvaria.charging.ui.me.rn.ImagePickerPackage;
import com.ixvaria.charging.ui.me.rn.permissions.OnImagePickerPermissionsCallback;
import com.ixvaria.charging.utils.FileUtil;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.MapNavigationUtils;
import com.ixvaria.charging.utils.SPUtil;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.weight.QrCodeUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.shell.MainReactPackage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.horcrux.svg.SvgPackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.rumax.reactnative.pdfviewer.PDFViewPackage;
import com.umeng.analytics.MobclickAgent;

import java.util.Hashtable;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.reactnative.camera.RNCameraPackage;

public class NewHomeRnActivity extends BaseActivity implements NewHomeRnIntf, DefaultHardwareBackBtnHandler, OnImagePickerPermissionsCallback {
    /**
     * Request code that onActivityResult checks for the overlay permission screen.
     */
    private final int OVERLAY_PERMISSION_REQ_CODE = 1;
    /**
     * Built in initSuccessView and null before that, which is why the lifecycle and back handlers
     * check it.
     */
    private ReactInstanceManager mReactInstanceManager;
    /**
     * Kept as a field so onActivityResult can pass every result to the same instance that was
     * registered as a package.
     */
    private ImagePickerPackage mImagePickerPackage;
    private NewHomeRnHolder mHomeRnHolder;
    /**
     * Set through setPermissionListener and given each permission result before super handles it.
     */
    private PermissionListener listener;
    /**
     * Serial number from the last fetchPileQrCode call; saveQrCodeImage draws this value rather
     * than its own parameter.
     */
    private String logPileSN;
    /**
     * Uptime in milliseconds of the last completed save. Starting at 0, the first save passes once
     * the device has been up for more than 10 s.
     */
    private long logTime=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("Tamsin onHostResume : " + getClass().getSimpleName());
        // Passing this as the back-button handler lets React fall back to
        // invokeDefaultOnBackPressed when JS does not consume a back press.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onPause() {
        LogUtils.e("Tamsin onHostPause : " + getClass().getSimpleName());
        // The React host is paused before super.onPause, the reverse of the order used in
        // onResume.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onHostDestroy detaches this activity, then destroy releases the instance itself.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
            mReactInstanceManager.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is given to the picker package, whatever its request code.
        if (mImagePickerPackage != null) {
            mImagePickerPackage.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this);
        }
    }


    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {

        // Created first because the same object must be both added to the builder and kept for
        // onActivityResult.
        mImagePickerPackage = new ImagePickerPackage(this);

        // With developer support off, the JS comes from the asset main.android.bundle instead of a
        // packager server.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("main.android.bundle")
                .setJSMainModulePath("../react_native/pages/CDYMainPage/CDYMainPage")
                .addPackage(new MainReactPackage())
                .addPackage(new SvgPackage())
                .addPackage(mImagePickerPackage)
                .addPackage(new PDFViewPackage())
                .addPackage(new PickerPackage())
                .addPackage(new RNCameraPackage())
                .addPackage(new PickerViewPackage())
                .addPackage(new AnimationViewPackage())
                .addPackage(new MyReactMainPackage(this))
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        mHomeRnHolder = new NewHomeRnHolder(this);
        // The holder receives the manager so it can attach the React root view that is returned
        // below.
        mHomeRnHolder.refreshHolderView(mReactInstanceManager);

        if (mReactInstanceManager != null) {
            // Tells the newly built instance that the host is in the foreground, as onResume does
            // for later resumes.
            mReactInstanceManager.onHostResume(this, this);
        }
        return mHomeRnHolder.mHolderView;
    }

    @Override
    public void nativeShow(String actionName, int status) {
        // No null check, so this requires initSuccessView to have created the holder first.
        mHomeRnHolder.nativeShow(actionName, status);
    }

    @Override
    public void fetchCache(Callback callback) {
    }

    @Override
    public void clearCache(Callback callback) {
    }

    @Override
    public void beginLogPageView(String pageName) {
    }

    @Override
    public void endLogPageView(String pageName) {
    }

    @Override
    public void payByAli(String info, Callback callback) {
    }

    @Override
    public void payByWechat(ReadableMap payInfo, Callback callback) {
    }

    @Override
    public void showService() {
        // showService through showSetting all hand off to the holder's showNoUse.
        mHomeRnHolder.showNoUse();
    }

    @Override
    public void showServiceCall() {
        mHomeRnHolder.showNoUse();
    }

    @Override
    public void hideTabbar() {
        mHomeRnHolder.showNoUse();
    }

    @Override
    public void showTabbar() {
        mHomeRnHolder.showNoUse();
    }

    @Override
    public void logout() {
        mHomeRnHolder.showNoUse();
    }

    @Override
    public void showPowerRechargeRecords() {
        mHomeRnHolder.showNoUse();
    }

    @Override
    public void showMyCollections() {
        mHomeRnHolder.showNoUse();
    }

    @Override
    public void showMsgCenter() {
        mHomeRnHolder.showNoUse();
    }

    @Override
    public void showUserInfo() {
        mHomeRnHolder.showNoUse();
    }

    @Override
    public void showSetting() {
        mHomeRnHolder.showNoUse();
    }

    @Override
    public void showFeedback() {
        showToast("请求调用原生的反馈界面");
    }

    @Override
    public void updateLocation(Callback callback) {
        // Before initSuccessView the holder is null, so only a toast appears and the callback is
        // never invoked.
        if (mHomeRnHolder != null) {
            mHomeRnHolder.updateLocation(callback);
        } else {
            showToast("获取初始定位出错");
        }
    }

    @Override
    public void mobClick(String eventId) {
        // Same null guard as updateLocation; the event is dropped and a toast is shown.
        if (mHomeRnHolder != null) {
            mHomeRnHolder.mobClick(eventId);
        } else {
            showToast("友盟调用失败");
        }
    }

    @Override
    public void showControllers(String controller) {
    }

    @Override
    public void recharge() {
    }

    @Override
    public void navigateToStation(String lat, String lgtt) {
        LogUtils.e("mLatt = " + lat + "   mLgtt = " + lgtt);
        // Coordinates arrive as strings, e.g. "31.2" becomes 31.2. A non-numeric string throws
        // NumberFormatException and null throws NullPointerException.
        double mLatt = Double.valueOf(lat);
        double mLgtt = Double.valueOf(lgtt);
        //目的地点的地址
        MapNavigationUtils.openMapNavigation(this, mLatt, mLgtt);
    }

    @Override
    public void fetchPileQrCode(String sn, Callback callBack) {
        LogUtils.e("Tamsin ReactMethod fetchPileQrCode -- old");
        // Stored so a later saveQrCodeImage call can redraw the same code.
        logPileSN = sn;
        WritableMap map = Arguments.createMap();
        map.putBoolean("success", true);
        String base64 = QrCodeUtil.createQRCodeBase64(this, sn);
        map.putString("qrCode", "data:image/jpeg;base64," + base64);
        LogUtils.e("Tamsin RN->sn : " + sn);
        // Callback follows the (error, result) form: a null error, success true, and qrCode
        // holding a JPEG data URI built from the base64 string.
        callBack.invoke(null, map);
    }

    @Override
    public void saveQrCodeImage(final String sn) {
        // Without storage permission the method only requests it with request code 0 and returns
        // without saving, so JS must call again after the grant. The grant result reaches
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(NewHomeRnActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(NewHomeRnActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//提示用户开户权限
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);//申请权限
        } else {
            // Saves at most once per 10 s of uptime. For example, with logTime at 50000, a call at
            // 55000 gives 5000, which is not above 10000, so the "too fast" toast shows; a call at
            // 60001 saves.
            if (SystemClock.uptimeMillis() - logTime > 10000) {
                // The bitmap side is 240 dp converted to pixels for this screen's density.
                Bitmap bitmap = QrCodeUtil.createQRCode(this, logPileSN, UIUtil.dip2px(UIUtils.getContext(), 240));
                FileUtil.saveImageToGallery(UIUtils.getContext(), bitmap);
                // Toasts are posted with runOnUiThread so they work whatever thread the bridge
                // call arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(UIUtils.getContext(), "保存成功");
                    }
                });
                // Updated only after a save, so rejected attempts do not extend the wait.
                logTime = SystemClock.uptimeMillis();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(UIUtils.getContext(), "操作过快，稍后再试");
                    }
                });
            }
        }
    }

    @Override
    public void switchTorch() {

    }

    @Override
    public void scanQrcodePic(String base64, Callback callBack) {
        LogUtils.e("Tamsin : " + base64);
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        // Decodes the QR text as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        Bitmap bitmap = QrCodeUtil.base64ToBitmap(base64);
        // An undecodable base64 string gives a null bitmap, which is reported with the error
        // message and null data.
        if (bitmap == null) {
            callBack.invoke("二维码解析出错", null);
            return;
        }
        // ARGB pixels are copied row by row (width × height ints). RGBLuminanceSource turns them
        // into luminance, HybridBinarizer thresholds them, and QRCodeReader decodes the result.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // decode throws when no code is found or the checksum fails; the catch below reports
            // these like an empty result.
            Result result = reader.decode(binaryBitmap, hints);
            if (result.getText().isEmpty()) {
                callBack.invoke("二维码解析出错", null);
            } else {
                WritableMap map = Arguments.createMap();
                map.putBoolean("success", true);
                map.putString("qrCode", result.getText());
                callBack.invoke(null, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.invoke("二维码解析出错", null);
        }
    }

    @Override
    public void copyPileCode(String pileQRCodeOne) {
        // The analytics event is logged before validation, so empty input is counted too.
        MobclickAgent.onEvent(this, "22");
        // A null argument throws NullPointerException here.
        String my_repo_qr_code = pileQRCodeOne.trim();
        // Blank input and the literal "--" return quietly with no toast and nothing stored.
        if (TextUtils.isEmpty(my_repo_qr_code) || "--".equals(my_repo_qr_code)) {
            return;
        }
        // Stored through SPUtil under the key qr_code.
        new SPUtil(UIUtils.getContext()).putString("qr_code", my_repo_qr_code);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UIUtils.getContext(), "复制成功");
            }
        });
    }

    @Override
    public void handleAndroidBack() {
        // Sent to the UI thread so a JS-triggered back takes the same path as the hardware key.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mReactInstanceManager != null) {
            // JS gets the first chance to handle back; if it declines, React calls
            // invokeDefaultOnBackPressed.
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls super directly, skipping the override above, so an unhandled back does not loop
        // back into React.
        super.onBackPressed();
    }

    @Override
    public void setPermissionListener(@NonNull PermissionListener listener) {
        // Each call replaces the previous listener; only the most recent one receives results.
        this.listener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.listener != null) {
            // The listener is not cleared afterwards, so it also receives later results, including
            // the storage request from saveQrCodeImage.
            this.listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
