// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): the activity's own
// back handling, used when JS does not take the back press.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
