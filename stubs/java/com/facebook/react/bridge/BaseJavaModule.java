// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): base of Java native
// modules.
package com.facebook.react.bridge;

import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {
    /** Read once by the stand-in host when the instance starts, as the bridge hands them to JS. */
    public Map<String, Object> getConstants() {
        return null;
    }

    public void onCatalystInstanceDestroy() {
    }
}
