// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): permission result
// listener.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
