/*
 * Application that runs one-time app setup and also acts as the React Native host provider. Native
 * libraries are loaded in every process, but everything after the process-name check runs only in
 * com.ixvaria.charging. There it stores the context and a MyHandler in static fields, hands the
 * React host to CodePush, starts the push and analytics SDKs, and configures crash reporting with
 * a user id and version. The host's package list decides which native modules JavaScript can call,
 * and its bundle file comes from CodePush. MyHandler converts message 2333 into a JumpEvent on
 * EventBus; station name and location are shared static state.
 */
package com.ixvaria.charging;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.baidu.wefan.AnimationViewPackage;
import com.beefe.picker.PickerViewPackage;
import com.ixvaria.charging.event.JumpEvent;
import com.ixvaria.charging.ui.home.rn.NewReactMainPackage;
import com.ixvaria.charging.utils.Constants;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UUIDUtil;
import com.ixvaria.charging.utils.UserData;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.horcrux.svg.SvgPackage;
import com.imagepicker.ImagePickerPackage;
import com.microsoft.codepush.react.CodePush;
import com.microsoft.codepush.react.ReactInstanceHolder;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.rumax.reactnative.pdfviewer.PDFViewPackage;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.reactnative.camera.RNCameraPackage;

public class MyApplication extends Application implements ReactApplication {

    /**
     * Set only after the main-process check passes; null before onCreate and in other processes.
     */
    public static Context mContext;
    private SQLiteDatabase db;
    private String mVersion;
    public Map<String, String> mCacheJsonMap = new HashMap<>();
    /**
     * Starts as "" rather than null, so readers see an empty name until it is set.
     */
    private static String currentStationName = "";
    private static Location myLocation;
    public static Handler mHandler;

    public static Context getContext() {
        return mContext;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    /**
     * Single host instance for the whole app. getReactNativeHost returns it, and onCreate passes
     * it to CodePush, so both work with the same React instance.
     */
    private final MyReactNativeHost mReactNativeHost = new MyReactNativeHost(this) {

        @Override
        protected List<ReactPackage> getPackages() {
            // Each package registers native modules or views that JavaScript can use. For
            // CodePush, the third constructor argument false turns its debug mode off.
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(), new NewReactMainPackage(), new SvgPackage(),
                    new PDFViewPackage(), new RNCameraPackage(), new AnimationViewPackage(),
                    new PickerViewPackage(), new PickerPackage(), new ImagePickerPackage(),
                    new CodePush(Constants.URLS.HOT_FIX, MyApplication.this, false)
            );
        }

        @Override
        @Nullable
        protected String getJSBundleFile() {
            // CodePush returns the path of a downloaded update when one exists; otherwise it falls
            // back to the bundled asset with this name. The name must match getBundleAssetName
            // below.
            return CodePush.getJSBundleFile("main.android.bundle");
        }

        @Override
        protected String getBundleAssetName() {
            return "main.android.bundle";
        }

        @Override
        protected String getJSMainModuleName() {
            // React Native reads this module path only when developer support is on, and both
            // hosts here return false.
            return "../react_native/pages/CDYMainPage/CDYMainPage";
        }

        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }
    };

    /**
     * Extends ReactInnativeHost so that it can serve as CodePush's ReactInstanceHolder; the React
     * instance manager that ReactNativeHost provides is what CodePush reloads when it applies an
     * update.
     */
    public class MyReactNativeHost extends ReactNativeHost implements ReactInstanceHolder {

        protected MyReactNativeHost(Application application) {
            super(application);
        }

        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // The anonymous subclass in the mReactNativeHost field supplies the real package list.
            return null;
        }
    }

    @Override
    public com.facebook.react.ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what field is 2333 are acted on; they post a WEB JumpEvent to
            // the default EventBus, and all other messages are ignored.
            if (msg.what == 2333) {
                EventBus.getDefault().post(new JumpEvent(JumpEvent.WEB));
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Placed before the process check, so native libraries are initialised in every process of
        // the app.
        SoLoader.init(this, false);
        // onCreate runs once per app process. Any process whose name is not the package name,
        // including the case where getProcessName returns "", skips the rest of setup.
        if (!"com.ixvaria.charging".equals(getProcessName(this, android.os.Process.myPid()))) {
            return;
        }
        mContext = getApplicationContext();
        // Created on the main thread inside onCreate, so messages sent through getHandler are
        // handled on the main looper.
        mHandler = new MyHandler();
        //Code Push
        CodePush.setReactInstanceHolder(mReactNativeHost);
        //JPush
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //友盟
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        //获取版本号
        try {
            mVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Fallback text so the crash reporter still gets a non-null version when the package
            // lookup throws.
            mVersion = "示例应用";
            LogUtils.e("获取版本号失败" + e);
        }
        //检测UUID
        UUIDUtil.buidleID(mContext).check();
        //初始化腾讯BugLy
        if (Constants.DEBUG_FLAG) {
            // Debug builds report under a different app id than release builds.
            CrashReport.initCrashReport(mContext, "YOUR_BUGLY_DEBUG_APP_ID", false);
        } else {
            CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", false);
        }
        // The user id prefix records which identity was used: "P-" for the phone number, "T-" for
        // the hex of the token's hashCode, and "U-" for the device UUID. For example, token "abc"
        // hashes to 96354, giving "T-17862".
        if (!StringUtils.isEmpty(UserData.getPhoneNum())) {
            CrashReport.setUserId(mContext, "P-" + UserData.getPhoneNum());
        } else if (!StringUtils.isEmpty(UserData.getToken())) {
            // 只上报令牌的哈希值, 不把令牌本身发到崩溃平台
            CrashReport.setUserId(mContext, "T-" + Integer.toHexString(UserData.getToken().hashCode()));
        } else {
            CrashReport.setUserId(mContext, "U-" + UUIDUtil.getUUID());
        }
        CrashReport.setAppVersion(mContext, mVersion);
        //Activity生命周期回调
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

    }

    /**
     * @return 返回进程的名字
     */
    public static String getProcessName(Context cxt, int pID) {
        // Looks for the given pid by a linear scan over this app's running processes.
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // A null process list and the case of no matching pid both return "", which never equals
        // the package name checked in onCreate.
        if (runningApps == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pID) {
                return procInfo.processName;
            }
        }
        return "";
    }


    public static String getCurrentStationName() {
        return currentStationName;
    }

    public static void setCurrentStationName(String currentStationName) {
        MyApplication.currentStationName = currentStationName;
    }

    public static Location getMyLocation() {
        return myLocation;
    }

    public static void setMyLocation(Location myLocation) {
        MyApplication.myLocation = myLocation;
    }

}
