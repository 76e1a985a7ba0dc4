/*
 * Hosts a React Native screen in an activity. onCreate binds the layout, opens the overlay
 * permission settings on API 23 and later when that permission is missing, builds a
 * ReactInstanceManager from a bundled asset with the listed packages, and starts the
 * CDYMineNavigator component with the user's token as its initial props. The lifecycle methods
 * forward resume, pause, destroy and back presses to that manager. Permission results go to the
 * listener that React code registers. Most interface callbacks return without doing anything; the
 * two cache callbacks answer with fixed numbers.
 */
package com.ixvaria.charging.ui.reactnative;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvaria.charging.MyReactMainPackage;
import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.home.rn.NewHomeRnIntf;
import com.ixvaria.charging.ui.me.rn.ImagePickerPackage;
import com.ixvaria.charging.ui.me.rn.permissions.OnImagePickerPermissionsCallback;
import com.ixvaria.charging.utils.UserData;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.rumax.reactnative.pdfviewer.PDFViewPackage;

public class TestReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler, NewHomeRnIntf, OnImagePickerPermissionsCallback {
    @Bind(R.id.my_react_root)
    ReactRootView mReactRootView;
    /**
     * onActivityResult matches this code to recognise the return from the overlay settings screen.
     */
    private final int OVERLAY_PERMISSION_REQ_CODE = 1;
    /**
     * Stays null until setPermissionListener is called; onRequestPermissionsResult checks for that
     * before forwarding.
     */
    private PermissionListener listener;
    /**
     * Built in onCreate and destroyed in onDestroy; the other methods guard their use of it with
     * null checks.
     */
    private ReactInstanceManager mReactInstanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_react);
        // Must run before startReactApplication, because it fills mReactRootView; without it that
        // call would dereference null.
        ButterKnife.bind(this);
        // From API 23, drawing over other apps needs a user grant. The settings page for this
        // package opens, and the manager below is built without waiting for the result.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
            }
        }

        // Developer support is off and JS comes from the mine.android.bundle asset. Two packages
        // receive this activity. The instance starts in the RESUMED state.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("mine.android.bundle")
                .setJSMainModulePath("../react_native/pages/CDYMineNavigator/CDYMineNavigator")
                .addPackage(new MainReactPackage())
                .addPackage(new SvgPackage())
                .addPackage(new ImagePickerPackage(this))
                .addPackage(new PDFViewPackage())
                .addPackage(new MyReactMainPackage(this))
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        // The token is read once here as initial props, so a later token change does not reach the
        // React side through this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("token", UserData.getToken());
        mReactRootView.startReactApplication(mReactInstanceManager, "CDYMineNavigator", bundle);
    }


    /**
     * Stores the listener that onRequestPermissionsResult forwards to; a later call replaces the
     * earlier listener.
     */
    @Override
    public void setPermissionListener(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The listener sees the result before the superclass does; when no listener is set, only
        // the superclass gets it.
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the overlay request are looked at here.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // React receives the back press first; if the JS side does not handle it, React calls
        // invokeDefaultOnBackPressed to perform the normal back action.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the superclass directly, because calling this class's onBackPressed would send the
        // press to React again.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            // Passing this activity as the back button handler is what lets React call
            // invokeDefaultOnBackPressed.
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The root view is unmounted before the manager is destroyed, and the field is set to null
        // so the check skips it on any later call.
        super.onDestroy();
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
            mReactInstanceManager.destroy();
        }
    }


    /**
     * The view binder wires this to the send button with debounced clicks; the body is empty, so a
     * tap has no effect.
     */
    @OnClick(R.id.send)
    public void onViewClicked() {
    }

    /**
     * This callback and the interface callbacks after it, up to recharge, return without doing
     * anything in this activity.
     */
    @Override
    public void navigateToStation(String uid, String name) {

    }

    @Override
    public void copyPileCode(String code) {

    }

    @Override
    public void showFeedback() {

    }

    @Override
    public void scanQrcodePic(String text, Callback callback) {

    }

    @Override
    public void switchTorch() {

    }

    @Override
    public void saveQrCodeImage(String uid) {

    }

    @Override
    public void mobClick(String event) {

    }

    @Override
    public void fetchPileQrCode(String pileId, Callback callback) {

    }

    @Override
    public void updateLocation(Callback callback) {

    }

    @Override
    public void recharge() {

    }

    @Override
    @ReactMethod
    public void hideTabbar() {

    }

    @Override
    @ReactMethod
    public void showTabbar() {

    }

    @Override
    @ReactMethod
    public void nativeShow(String message, int duration) {

    }

    @Override
    @ReactMethod
    public void fetchCache(Callback callback) {
        // Answers with null as the first argument and a fixed number as the second; the JS
        // callback receives both.
        callback.invoke(null, 966);
    }

    @Override
    @ReactMethod
    public void clearCache(Callback callback) {
        // Same shape as fetchCache but with a different fixed number; nothing is cleared here.
        callback.invoke(null, 669);
    }

    @ReactMethod
    @Override
    public void showUserInfo() {

    }

    @ReactMethod
    @Override
    public void showMsgCenter() {

    }

    @Override
    @ReactMethod
    public void showMyCollections() {

    }

    @Override
    @ReactMethod
    public void showService() {

    }

    /**
     * Unlike its neighbours, this method has no ReactMethod annotation.
     */
    @Override
    public void showSetting() {

    }

    @ReactMethod
    @Override
    public void showServiceCall() {

    }

    @Override
    @ReactMethod
    public void showPowerRechargeRecords() {

    }

    @Override
    @ReactMethod
    public void payByAli(String orderInfo, Callback callback) {
    }

    @Override
    @ReactMethod
    public void payByWechat(ReadableMap map, Callback callBack) {
    }

    @Override
    @ReactMethod
    public void beginLogPageView(String pageName) {

    }

    @Override
    public void showControllers(String imei) {

    }

    @Override
    @ReactMethod
    public void endLogPageView(String pageName) {

    }

    @Override
    @ReactMethod
    public void logout() {

    }

    /**
     * Returns without doing anything; back presses are handled through onBackPressed and
     * invokeDefaultOnBackPressed.
     */
    @Override
    public void handleAndroidBack() {

    }
}
