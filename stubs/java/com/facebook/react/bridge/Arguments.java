// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): argument factory;
// maps are plain Java maps here.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
