// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): builder of a
// ReactInstanceManager.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {
    Application mApplication;
    String mJSBundleFile;
    String mBundleAssetName;
    boolean mUseDeveloperSupport;
    LifecycleState mInitialLifecycleState = LifecycleState.BEFORE_CREATE;
    final List<ReactPackage> mPackages = new ArrayList<>();

    ReactInstanceManagerBuilder() {
    }

    public ReactInstanceManagerBuilder setApplication(Application application) {
        mApplication = application;
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        mBundleAssetName = bundleAssetName;
        return this;
    }

    public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
        mJSBundleFile = jsBundleFile;
        return this;
    }

    /**
     * The path is dropped in this stub, while React Native keeps it so that developer support can
     * fetch the bundle from the packager.
     */
    public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        mPackages.add(reactPackage);
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        mUseDeveloperSupport = useDeveloperSupport;
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState initialLifecycleState) {
        mInitialLifecycleState = initialLifecycleState;
        return this;
    }

    public ReactInstanceManager build() {
        if (mApplication == null) {
            throw new IllegalStateException("Application property has not been set with this builder");
        }
        if (mJSBundleFile == null && mBundleAssetName == null && !mUseDeveloperSupport) {
            throw new IllegalStateException("JS bundle file or asset name has to be provided when dev support is disabled");
        }
        return new ReactInstanceManager(this);
    }
}
