// Stand-in for SoLoader (the served one fails on this host): init only records that it ran; nothing is loaded.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    private static volatile boolean sInitialized;

    public static void init(Context context, boolean nativeExopackage) {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
