// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): application owning a
// ReactNativeHost.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
