// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): JS callback handed
// to a native method.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
