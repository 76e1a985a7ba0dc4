// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): native module
// contract.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    /** Called when the instance that holds the module is destroyed. */
    void onCatalystInstanceDestroy();
}
