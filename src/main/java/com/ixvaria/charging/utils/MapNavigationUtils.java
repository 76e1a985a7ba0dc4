/*
 * Starts driving navigation in the first installed map app it finds, in a fixed order. isInstalled
 * probes each package constant through the package manager. The chosen app's own URI scheme is
 * built with the target coordinates, and the intent is pinned to that package. When none of the
 * three is installed, or the start fails, the user sees a toast.
 */
package com.ixvaria.charging.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 调起已安装的地图 App 导航到目的地(坐标为高德/国测局坐标), 依次尝试高德、百度、腾讯
 */
public class MapNavigationUtils {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    public static void openMapNavigation(Context context, double lat, double lng) {
        String uri;
        String pkg;
        if (isInstalled(context, PN_GAODE_MAP)) {
            pkg = PN_GAODE_MAP;
            uri = "androidamap://navi?sourceApplication=" + context.getPackageName()
                    + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2";
        } else if (isInstalled(context, PN_BAIDU_MAP)) {
            pkg = PN_BAIDU_MAP;
            // coord_type=gcj02 states the coordinate system explicitly for this app.
            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode("终点")
                    + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        } else if (isInstalled(context, PN_TENCENT_MAP)) {
            pkg = PN_TENCENT_MAP;
            uri = "qqmap://map/routeplan?type=drive&to=" + Uri.encode("终点") + "&tocoord=" + lat + "," + lng
                    + "&referer=" + context.getPackageName();
        } else {
            ToastUtil.showToast(context, "您尚未安装地图应用");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage keeps another app that handles the same scheme from taking the intent.
        intent.setPackage(pkg);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("打开地图导航失败: " + e);
            ToastUtil.showToast(context, "您尚未安装地图应用");
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
