// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): the context views
// are created with; shares listeners, JS modules and activity with the application context of its instance.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base, reactApplicationContext);
    }
}
