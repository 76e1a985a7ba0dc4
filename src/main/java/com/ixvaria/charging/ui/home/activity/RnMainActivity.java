/*
 * Hosts the React Native component "CDYMainPage" and passes native events into it. On creation it
 * registers with EventBus and asks the dispatcher for five runtime permissions. When it is
 * launched from an ad click, it also posts a delayed handler message for link types 1 or 2.
 * Incoming JumpEvents become WritableMaps that are emitted to JavaScript as "showWebPage" or
 * "showPushPage". loadData runs a protocol request on a pooled thread and sends the outcome to
 * onSuccess, onError and onAfter; destroying the activity unregisters from EventBus and ends the
 * process.
 */
package com.ixvaria.charging.ui.home.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseProtocol;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.event.JumpEvent;
import com.ixvaria.charging.factory.ThreadPoolProxy;
import com.ixvaria.charging.factory.ThreadPoolProxyFactory;
import com.ixvaria.charging.ui.settings.bean.AboutUsBean;
import com.ixvaria.charging.ui.settings.procotol.AboutUsProcotol;
import com.ixvaria.charging.ui.welcom.bean.AdInfoBean;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.IOException;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 主页面
 */
@RuntimePermissions
public class RnMainActivity extends ReactActivity {
    /**
     * GET, POST and FILE are the type codes that loadData switches on. POST has the same value 1
     * as ABOUTUSPROCOTOL, but the two are compared against different arguments.
     */
    protected final int GET = 0;

    protected final int FILE = 2;
    protected final int POST = 1;
    /**
     * Request tag passed to loadData and checked in onSuccess to recognise the version-check
     * reply.
     */
    private final int ABOUTUSPROCOTOL = 1;
    private AboutUsProcotol mAboutUsProcotol;
    /**
     * Ad data from the launching intent. It is set only when the "adclick" extra is true, stays
     * null otherwise, and is read later by the WEB branch of onEvent.
     */
    AdInfoBean mInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before a JumpEvent is posted for onEvent to receive it;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // If all five permissions are already held, this calls applyMyPermissions at once.
        // Otherwise it starts the system request, whose answer comes back through
        // onRequestPermissionsResult.
        RnMainActivityPermissionsDispatcher.applyMyPermissionsWithPermissionCheck(this);

        if(getIntent().getBooleanExtra("adclick",false)){
            // The cast assumes the "ad" extra holds an AdInfoBean whenever "adclick" is set.
            mInfoBean = (AdInfoBean) getIntent().getSerializableExtra("ad");
            int linktype = mInfoBean.linktype;
            // Only link types 1 and 2 schedule message 2333 on the application handler after 3500
            // ms; type 0 and any other value schedule nothing.
            if(linktype != 0){
                if(linktype == 1 || linktype == 2){
                    MyApplication.getHandler().sendEmptyMessageDelayed(2333,3500);
                }
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so the bridge calls below run there
     * whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpEvent event) {
        // Each case builds its own map and emits it through the current React context's device
        // event emitter. event.from selects the event name and the "type" value.
        WritableMap params;
        switch (event.from) {
            case JumpEvent.WEB://广告页跳转
                params = Arguments.createMap();
                // Relies on mInfoBean having been set in onCreate. Link type 1 sends the ad's
                // title and link URL as a web page request.
                if (mInfoBean.linktype == 1) {
                    params.putString("title", mInfoBean.title);
                    params.putString("link", mInfoBean.linkurl);
                    getReactInstanceManager().getCurrentReactContext()
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("showWebPage", params);//广告引导跳转指定页面
                } else {
                    // For other link types the ad's firstKey picks the page: "mywalletpage" gives
                    // type 2 and "nearpage" gives type 8. The recharge pages, "mypage" and unknown
                    // keys emit a map with no "type" entry.
                    if("rechargedetailpage".equals(mInfoBean.firstKey) || "rechargepage".equals(mInfoBean.firstKey)){//活动
                    }else if("mywalletpage".equals(mInfoBean.firstKey)){//钱包
                        params.putInt("type", 2);
                    }else if("mypage".equals(mInfoBean.firstKey)){//我的
                    }else if("nearpage".equals(mInfoBean.firstKey)){//地图
                        params.putInt("type", 8);
                    }
                    getReactInstanceManager().getCurrentReactContext()
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("showPushPage", params);//消息中心跳转RN页面列表
                }
                break;
            // The literal codes 2001 to 2004 map to types 3, 4, 6 and 5 in that order.
            case 2001://消息中心跳转优惠活动
                params = Arguments.createMap();
                params.putInt("type", 3);
                getReactInstanceManager().getCurrentReactContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("showPushPage", params);//消息中心跳转RN页面列表
                break;
            case 2002://消息中心跳转系统消息
                params = Arguments.createMap();
                params.putInt("type", 4);
                getReactInstanceManager().getCurrentReactContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("showPushPage", params);//消息中心跳转RN页面列表
                break;
            case 2003://消息中心跳转平台活动
                params = Arguments.createMap();
                params.putInt("type", 6);
                getReactInstanceManager().getCurrentReactContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("showPushPage", params);//消息中心跳转RN页面列表
                break;
            case 2004://消息中心跳转充电动态
                params = Arguments.createMap();
                params.putInt("type", 5);
                getReactInstanceManager().getCurrentReactContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("showPushPage", params);//消息中心跳转RN页面列表
                break;
            // Start-charging events emit type 1 with no other data.
            case JumpEvent.STARTCHARGING://系统消息跳转
                params = Arguments.createMap();
                params.putInt("type", 1);
                getReactInstanceManager().getCurrentReactContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("showPushPage", params);//消息中心跳转RN页面列表
                break;
            // Stop-charging events use type 2, the same as the wallet ad, and also carry
            // event.orderId as "orderId".
            case JumpEvent.STOPCHARGING://订单推送跳转
                params = Arguments.createMap();
                params.putInt("type", 2);
                params.putString("orderId", event.orderId);
                getReactInstanceManager().getCurrentReactContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("showPushPage", params);//消息中心跳转RN页面列表
                break;
        }
    }

    /**
     * Sends the installed versionCode as a POST through AboutUsProcotol under the ABOUTUSPROCOTOL
     * tag, so a successful reply reaches onSuccess. If the package lookup fails, it only prints
     * the stack trace and sends nothing.
     */
    private void checkUpDataApp() {
        mAboutUsProcotol = new AboutUsProcotol();
        try {
            // The integer is concatenated into a string for getParams; for example, versionCode 12
            // becomes "12".
            int code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            mAboutUsProcotol.setPostParams(mAboutUsProcotol.getParams(code+""));
            loadData(ABOUTUSPROCOTOL,mAboutUsProcotol,POST,false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Exiting here ends the whole process after the activity is destroyed, so no in-memory
        // state survives for a later launch.
        System.exit(0);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher choose applyMyPermissions, neverAskAgainPermissions or
        // deniedMyPermissions for its own request code.
        RnMainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once all five permissions are granted, either directly from
     * onCreate or after the system dialog.
     */
    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void applyMyPermissions() {
    }

    /**
     * Called when a request is refused while the system would still show a rationale.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void deniedMyPermissions() {
    }
    @Nullable
    @Override
    protected String getMainComponentName() {
        // React Native loads the JavaScript component registered under this name into the
        // activity.
        return "CDYMainPage";
    }

    /**
     * Called when a refusal comes with no rationale to show, which the dispatcher treats as
     * never-ask-again.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskAgainPermissions() {
    }

    /**
     * Asks the factory for a thread proxy on each call; runOnBackGround submits work through it.
     */
    public ThreadPoolProxy getThreadPool() {
        return ThreadPoolProxyFactory.createNormalThreadProxy();
    }
    public void runOnBackGround(Runnable runnable) {
        getThreadPool().submit(runnable);
    }
    /**
     * Posts through MyApplication's handler; loadData uses it to deliver onSuccess and onAfter.
     */
    public void runOnMainThread(Runnable runnable) {
        MyApplication.getHandler().post(runnable);
    }
    /**
     * tag is passed back unchanged to every callback so that callers can tell requests apart. type
     * picks GET (0), POST (1) or FILE (2); any other value does nothing except trigger onAfter.
     */
    protected void loadData(final int tag,final BaseProtocol protocol, final int type, final boolean isHeader) {
        runOnBackGround(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (type) {
                        case GET://如果是get 传入0
                            final ResultBean getResultBean = protocol.loadDataGet();
                            // A null result counts as a failure.
                            if (getResultBean != null) {
                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onSuccess(tag,getResultBean);
                                    }
                                });
                            }else {
                                // onError runs directly on the background thread here, unlike
                                // onSuccess. It reaches the UI only through showToast, which
                                // switches to the UI thread itself.
                                onError(tag,null);
                            }
                            break;

                        case FILE:
                            // FILE produces no result, so neither onSuccess nor onError runs
                            // unless upLoadFile throws an IOException.
                            protocol.upLoadFile();
                            break;

                        case POST://如果是post 传入1
                            final ResultBean postResultBean = protocol.loadDataPost();
                            if (postResultBean == null) {
                                onError(tag,null);
                            } else {
                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onSuccess(tag,postResultBean);
                                    }
                                });
                            }
                            break;
                    }
                } catch (final IOException e) {
                    // An IOException from any branch lands here and is passed on with the
                    // exception, still on the background thread.
                    onError(tag,e);
                } finally {
                    // The finally block posts onAfter on every path, failures included. Because
                    // onSuccess is posted to the same handler first, it runs before onAfter.
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            onAfter(tag);
                        }
                    });
                }
            }
        });
    }

    protected void onAfter(int tag) {
    }
    /**
     * Wraps the toast in runOnUiThread so that onError can call it from the worker thread.
     */
    public void showToast(@StringRes final int msgRes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(UIUtils.getContext(), msgRes);
            }
        });
    }

    protected void onSuccess(int tag,ResultBean bean) {
        // Only a successful version-check reply is parsed, and other tags are ignored. A null
        // parse of the JSON in getData returns early.
        if(bean.isSuccess() && tag == ABOUTUSPROCOTOL){
            AboutUsBean aboutUsBean = JSONUtils.getObjectByJson(bean.getData(), AboutUsBean.class);
            if (aboutUsBean == null) return;
            aboutUsBean.getIsType();
        }
    }
    /**
     * e is null when a request returned no result, and the log message then ends in "null".
     */
    protected void onError(int tag,Exception e) {
        showToast(R.string.net_error);
        LogUtils.e("网络连接失败详细信息 : "+(e != null ? e.getMessage() : null));
    }


}
