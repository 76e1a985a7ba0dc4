// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): JS module receiving
// view events; ReactContext.getJSModule returns a recording proxy for it.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
