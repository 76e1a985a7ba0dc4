// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): map passed from JS.
package com.facebook.react.bridge;

public interface ReadableMap {
    String getString(String name);

    double getDouble(String name);
}
