/*
 * Declares one callback through which a React Native PermissionListener is handed to the
 * implementing class.
 */
package com.ixvaria.charging.ui.me.rn.permissions;

import com.facebook.react.modules.core.PermissionListener;

/**
 * 由宿主 Activity 实现, 供选图模块申请运行时权限
 */
public interface OnImagePickerPermissionsCallback {
    void setPermissionListener(PermissionListener listener);
}
