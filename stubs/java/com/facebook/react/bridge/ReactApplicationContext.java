// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): the application-wide
// context of a React instance.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context);
    }
}
