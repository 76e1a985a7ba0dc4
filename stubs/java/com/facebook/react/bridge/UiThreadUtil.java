// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): UI-thread helper;
// posts to the main looper.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtil {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
