/*
 * Application that does one-time app setup, but only in the process named com.ixvaria.charging. In
 * that process it stores the application context and a main-thread Handler in static fields,
 * starts the push and analytics SDKs, reads the version name, runs the UUID check, and sets up
 * crash reporting with a user id and app version. Any other process returns right after
 * super.onCreate, so the static context and handler stay null there. The static station name and
 * location are app-wide values shared through plain getters and setters.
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

import cn.jpush.android.api.JPushInterface;

import com.ixvaria.charging.utils.Constants;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UUIDUtil;
import com.ixvaria.charging.utils.UserData;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainApplication extends Application {

    /**
     * Set only after the main-process check passes, so it is null before onCreate and in every
     * other process.
     */
    public static Context mContext;
    private SQLiteDatabase db;
    private String mVersion;
    public Map<String, String> mCacheJsonMap = new HashMap<>();
    /**
     * Starts as an empty string rather than null, so readers get "" until setCurrentStationName
     * runs.
     */
    private static String currentStationName = "";
    /**
     * Null until setMyLocation is called; the getter returns whatever was stored last.
     */
    private static Location myLocation;
    public static Handler mHandler;

    public static Context getContext() {
        return mContext;
    }

    public static Handler getHandler() {
        return mHandler;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs onCreate once in each process of the app. Only the main package process
        // goes on; an empty name from getProcessName also fails this check and returns early.
        if (!"com.ixvaria.charging".equals(getProcessName(this, android.os.Process.myPid()))) {
            return;
        }
        mContext = getApplicationContext();
        // A no-argument Handler binds to the calling thread's Looper, which is the main thread
        // inside onCreate.
        mHandler = new Handler();
        //JPush
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //友盟
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        //获取版本号
        try {
            mVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Fallback so that setAppVersion below always gets a non-null string even when the
            // package lookup throws.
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
        // Picks the first available identity: phone number as "P-…", else token hash as "T-…",
        // else device UUID as "U-…". For example, a token "abc" has hashCode 96354, so the id is
        // "T-17862"; a negative hash prints as eight hex digits in two's complement.
        if (!StringUtils.isEmpty(UserData.getPhoneNum())) {
            CrashReport.setUserId(mContext, "P-" + UserData.getPhoneNum());
        } else if (!StringUtils.isEmpty(UserData.getToken())) {
            // 只上报令牌的哈希值, 不把令牌本身发到崩溃平台
            CrashReport.setUserId(mContext, "T-" + Integer.toHexString(UserData.getToken().hashCode()));
        } else {
            // This fallback runs after the UUIDUtil check call made earlier in this method.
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
        // Scans this app's running processes for the given pid and returns that process's name, or
        // "" when nothing matches.
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case is treated the same as finding no
        // match.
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
        MainApplication.currentStationName = currentStationName;
    }

    public static Location getMyLocation() {
        return myLocation;
    }

    public static void setMyLocation(Location myLocation) {
        MainApplication.myLocation = myLocation;
    }

}
