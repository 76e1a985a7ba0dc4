// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): host lifecycle
// listener.
package com.facebook.react.bridge;

public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
