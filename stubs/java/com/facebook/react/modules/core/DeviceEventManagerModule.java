// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): holder of the JS
// device event emitter interface.
package com.facebook.react.modules.core;

public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    /** JS module; ReactContext.getJSModule returns a recording proxy for it. */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
