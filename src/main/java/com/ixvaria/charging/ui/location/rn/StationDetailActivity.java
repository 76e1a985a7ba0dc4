/*
 * Hosts the React Native station-detail screen. onCreate builds a ReactInstanceManager from a
 * bundled asset, adds a package constructed with this activity, and starts the root component with
 * the token, station id and coordinates taken from the intent. Lifecycle and back-button events
 * are forwarded to that manager. The MyReactStationInterface methods navigate, produce and save QR
 * codes, store the pile code, log out and start a recharge request. recharge passes a protocol to
 * StationDetailHolder, which calls onSuccess or onError and then onAfter on the main thread, where
 * the loading dialog opened by recharge is updated and closed.
 */
package com.ixvaria.charging.ui.location.rn;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvaria.charging.R;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.qrcode.bean.ChargingInBean;
import com.ixvaria.charging.ui.qrcode.protocol.ChargingInProtocol;
import com.ixvaria.charging.utils.FileUtil;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.MapNavigationUtils;
import com.ixvaria.charging.utils.SPUtil;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.QrCodeUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.umeng.analytics.MobclickAgent;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.HashMap;
import java.util.Iterator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class StationDetailActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler, MyReactStationInterface {

    @Bind(R.id.my_react_root)
    ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;

    /**
     * Request code that onActivityResult matches against.
     */
    private final int OVERLAY_PERMISSION_REQ_CODE = 1;
    /**
     * Action id passed to the holder and switched on in onSuccess; it shares the value 1 with the
     * overlay request code but travels through a different path.
     */
    private final int CHARGINGINPROTOCOL = 1;
    private LoadingDialog mLoadingDialog;
    private StationDetailHolder mStationDetailHolder;
    /**
     * Serial number from the last fetchPileQrCode call; saveQrCodeImage encodes this value, not
     * its own sn argument.
     */
    private String logPileSN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_react_station);
        ButterKnife.bind(this);

        int currentAPIVersion = Build.VERSION.SDK_INT;

        // With developer support off, the JS comes from the asset station.android.bundle rather
        // than a dev server. The manager starts in the RESUMED state.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("station.android.bundle")
                .setJSMainModulePath("../react_native/pages/CDYStationDetailNavigator/CDYStationDetailNavigator")
                .addPackage(new MainReactPackage())
                .addPackage(new SvgPackage())
                .addPackage(new MyReactStationPackage(this))
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        // Initial props for the root component; a missing intent extra is passed as null.
        Bundle options = new Bundle();
        options.putString("token", UserData.getToken());
        options.putString("stationId", getIntent().getStringExtra("STATIONID"));
        options.putString("lonLat", getIntent().getStringExtra("LONLAT"));
        // The component name must match the name registered inside the bundle.
        mReactRootView.startReactApplication(mReactInstanceManager, "CDYStationDetailNavigator", options);

        // Created after the React app starts; recharge needs it to send its request.
        mStationDetailHolder = new StationDetailHolder(this);
    }

    //申请悬浮窗权限时的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case OVERLAY_PERMISSION_REQ_CODE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Settings.canDrawOverlays(this);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mReactInstanceManager != null) {
            // The manager gives JS the first chance to handle back; if JS does not, it calls
            // invokeDefaultOnBackPressed.
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls super directly so the default back action does not loop back through the manager.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            // This activity is also passed as the back-button handler that the manager falls back
            // to.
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
        super.onDestroy();

        // The React app is unmounted before the manager is destroyed, and the view reference is
        // dropped.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
            mReactInstanceManager.destroy();
        }
    }


    @Override
    public void logout() {
        UserData.logout();
        // Opens the login screen; this activity is not finished here.
        startActivity(new Intent(this, LoginNewActivity.class));
    }

    @Override
    public void navigateToStation(String mLatt, String mLgtt) {
        LogUtils.e("mLatt = " + mLatt + "   mLgtt = " + mLgtt);

        // Double.valueOf throws if either coordinate is null or not numeric.
        MapNavigationUtils.openMapNavigation(this, Double.valueOf(mLatt), Double.valueOf(mLgtt));
    }

    @Override
    public void fetchPileQrCode(String sn, Callback callback) {
        logPileSN = sn;
        WritableMap params = Arguments.createMap();
        params.putBoolean("success", true);
        // Sent as a data URI so JS can show the image without a file. The callback receives null
        // followed by the result map.
        String val = "data:image/jpeg;base64," + QrCodeUtil.createQRCodeBase64(this, sn);
        params.putString("qrCode", val);
        LogUtils.e("Hikaru RN->sn : " + sn);
        callback.invoke(null, params);
    }

    @Override
    public void saveQrCodeImage(String sn) {
        //储存权限
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            // Request code 0. This call returns without saving; the image is saved on a later call
            // once permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            //申请WRITE_EXTERNAL_STORAGE权限
        } else {
            // Allows at most one save per 10 s of uptime. Example: after a save at 50000 ms, a
            // call at 55000 shows the "too fast" toast, while a call at 61000 saves again.
            if (SystemClock.uptimeMillis() - logTime > 10000) {
                //当前线程已经拥有权限，并且可以使用了，进行下一步操作
                Bitmap barcode = QrCodeUtil.createQRCode(this, logPileSN, UIUtil.dip2px(UIUtils.getContext(), 240.0));
                FileUtil.saveImageToGallery(UIUtils.getContext(), barcode);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(UIUtils.getContext(), "保存成功");
                    }
                });
                // The timestamp moves only after a save, so throttled attempts do not extend the
                // wait.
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

    /**
     * Uptime in milliseconds of the last saved QR image; 0 means nothing has been saved yet.
     */
    private long logTime = 0;

    @Override
    public void copyPileCode(String code) {
        MobclickAgent.onEvent(this, "22");
        // A null code throws here. A blank code or "--" returns before anything is stored or any
        // toast is shown.
        final String pileCode = code.trim();
        if (TextUtils.isEmpty(pileCode) || "--".equals(pileCode)) {
            return;
        }
        SPUtil util = new SPUtil(UIUtils.getContext());
        // The code is kept in shared preferences under "qr_code", not on the system clipboard.
        util.putString("qr_code", pileCode);


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UIUtils.getContext(), "复制成功");

            }
        });
    }

    @Override
    public void recharge() {
        MobclickAgent.onEvent(this, "34");
        // With an empty token the user is sent to login and no request is made.
        if (UserData.getToken().isEmpty()) {
            startActivity(new Intent(this, LoginNewActivity.class));
            return;
        }
        // Posted to the UI thread so the dialog is built on the main thread, whichever thread
        // calls recharge.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingDialog = new LoadingDialog(StationDetailActivity.this);
                mLoadingDialog.setLoadingText("加载中..")
                        .show();
            }
        });

        ChargingInProtocol protocol = new ChargingInProtocol();
        HashMap<String, String> postParams = protocol.getParams("");
        protocol.setPostParams(postParams);
        // Runs in the background; the outcome arrives in onSuccess or onError, followed by
        // onAfter.
        mStationDetailHolder.loadData(CHARGINGINPROTOCOL, protocol);
    }

    @Override
    public void handleAndroidBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Goes through onBackPressed, so JS still gets the first chance to handle back.
                onBackPressed();
            }
        });
    }

    @Override
    public void showFeedback() {
        startActivity(new Intent(this, FeedBackMainActivity.class));
    }

    public void startActivity(HashMap<String, String> data, Class clazz) {
        Intent intent = new Intent(this, clazz);
        // NEW_TASK is needed because the intent is started from the application context, not from
        // this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (data != null && data.size() != 0) {
            Iterator iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                // Every value is copied into the intent as a string extra under its key's string
                // form.
                String value = data.get(key).toString();
                intent.putExtra(key.toString(), value);
            }
        }
        UIUtils.getContext().startActivity(intent);
    }


    /**
     * Called on the main thread by StationDetailHolder; only the CHARGINGINPROTOCOL action is
     * handled.
     */
    public void onSuccess(int action, ResultBean resultBean) {
        if (resultBean.isSuccess()) {
            String result = resultBean.getData();
            switch (action) {
                case CHARGINGINPROTOCOL:
                    ChargingInBean chargingInBean = JSONUtils.getObjectByJson(result, ChargingInBean.class);
                    // An order number waiting to charge takes precedence over the order list and
                    // total.
                    if (chargingInBean.getWaitForChargingCsno() != null) {
                        HashMap<String, String> paramsChargingActivity = new HashMap<>();
                        paramsChargingActivity.put("CSNO", chargingInBean.getWaitForChargingCsno());

                    } else if (chargingInBean.getTotal() > 0) {
                        // A positive total with an empty list shows a toast instead of continuing.
                        if (chargingInBean.getList().size() > 0) {
                            ChargingInBean.ListBean data = chargingInBean.getList().get(0);
                            // The first order is split into status 8 and any other status; for
                            // other statuses a null csno becomes an empty string.
                            if (data.getStatus() == 8) {
                                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                            } else {
                                HashMap<String, String> paramsChargingActivity = new HashMap<>();
                                if (data.getCsno() != null) {
                                    paramsChargingActivity.put("CSNO", data.getCsno());
                                } else {
                                    paramsChargingActivity.put("CSNO", "");
                                }
                                overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                            }

                        } else {
                            ToastUtil.showToast(UIUtils.getContext(), "未获取到订单ID");
                        }

                    } else {
                        overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);

                    }
                    break;
            }

        } else {
            // A failed result shows the server's exception description as a toast.
            ToastUtil.showToast(UIUtils.getContext(), resultBean.getExceptionDesc());

        }
    }

    public void onError(int action, Object exception) {
        // The dialog exists only if recharge has already opened it; it switches to the
        // network-error text instead of closing.
        if (mLoadingDialog != null) {
            mLoadingDialog.setFailedText(getText(R.string.net_error) + "")
                    .loadFailed();
        }
    }

    public void onAfter(int action) {
        if (mLoadingDialog != null) {
            // Runs after success or error in both cases, because the holder always posts it last.
            mLoadingDialog.close();
        }
    }
}
