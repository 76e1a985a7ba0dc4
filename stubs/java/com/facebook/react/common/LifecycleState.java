// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): host lifecycle
// states.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
