// Stand-in for react-native-code-push (a React Native plugin; npm serves it only as sources that build against the real
// React Native, which can't run here): no update service is contacted; it only answers which bundle to load: an
// installed update in <filesDir>/CodePush/<asset name>, else the packaged asset.
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CodePush implements ReactPackage {
    private static Context sContext;

    public CodePush(String deploymentKey, Context context, boolean isDebugMode) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static String getJSBundleFile(String assetsBundleFileName) {
        if (sContext != null) {
            File update = new File(new File(sContext.getFilesDir(), "CodePush"), assetsBundleFileName);
            if (update.isFile()) {
                return update.getAbsolutePath();
            }
        }
        return "assets://" + assetsBundleFileName;
    }

    public static void setReactInstanceHolder(ReactInstanceHolder reactInstanceHolder) {
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
