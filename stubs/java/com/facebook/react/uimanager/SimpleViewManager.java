// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): view manager without
// custom layout.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T, Object> {
}
