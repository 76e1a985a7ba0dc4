// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): map sent to JS.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putDouble(String key, double value);
}
