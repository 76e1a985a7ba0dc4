/*
 * Requests the five permissions that applyMyPermissions needs and routes the result to one of
 * RnMainActivity's three annotated methods. The check method either calls through at once or
 * starts a system request with code 0. onRequestPermissionsResult, which the activity feeds, then
 * picks granted, denied or never-ask-again.
 */
package com.ixvaria.charging.ui.home.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RnMainActivityPermissionsDispatcher {
    private static final int REQUEST_APPLYMYPERMISSIONS = 0;

    private static final String[] PERMISSION_APPLYMYPERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private RnMainActivityPermissionsDispatcher() {
    }

    static void applyMyPermissionsWithPermissionCheck(RnMainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_APPLYMYPERMISSIONS)) {
            target.applyMyPermissions();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_APPLYMYPERMISSIONS, REQUEST_APPLYMYPERMISSIONS);
        }
    }

    static void onRequestPermissionsResult(RnMainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_APPLYMYPERMISSIONS:
                // Every grant result must be granted. Otherwise, the absence of a rationale for
                // the permission set is read as never-ask-again.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.applyMyPermissions();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_APPLYMYPERMISSIONS)) {
                    target.neverAskAgainPermissions();
                } else {
                    target.deniedMyPermissions();
                }
                break;
            // Request codes other than 0 are ignored.
            default:
                break;
        }
    }
}
