/*
 * Checks pairs of runtime permissions and, when any is missing, requests the whole pair at once
 * under a fixed request code.
 */
package com.ixvaria.charging.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限: 已授予返回 true; 未授予则发起申请并返回 false
 */
public class PermissionUtil {
    public static final int REQUEST_LOCATION = 101;
    public static final int REQUEST_STORAGE = 102;

    public static boolean checkLocationLPermission(Activity activity) {
        return check(activity, REQUEST_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean checkStoregePermission(Activity activity) {
        return check(activity, REQUEST_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Stops at the first missing permission and requests every given one, granted ones included.
     * The answer arrives later in the activity's onRequestPermissionsResult with requestCode, for
     * example 101 for location.
     */
    private static boolean check(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
