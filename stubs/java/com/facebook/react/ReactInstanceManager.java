// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): owner of a React
// instance. Starting it builds the context and every package's native modules and view managers (once) and reads the
// modules' constants; the JS bundle is only recorded, never run.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private final Application mApplication;
    private final String mJSBundleFile;
    private final boolean mUseDeveloperSupport;
    private final List<ReactPackage> mPackages;
    private final List<NativeModule> mNativeModules = new ArrayList<>();
    private final List<ViewManager> mViewManagers = new ArrayList<>();
    private final Map<String, Map<String, Object>> mModuleConstants = new LinkedHashMap<>();
    private LifecycleState mLifecycleState;
    private ReactApplicationContext mCurrentReactContext;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonImpl;

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    ReactInstanceManager(ReactInstanceManagerBuilder b) {
        mApplication = b.mApplication;
        mJSBundleFile = b.mJSBundleFile != null ? b.mJSBundleFile
                : b.mBundleAssetName != null ? "assets://" + b.mBundleAssetName : null;
        mUseDeveloperSupport = b.mUseDeveloperSupport;
        mPackages = new ArrayList<>(b.mPackages);
        mLifecycleState = b.mInitialLifecycleState;
    }

    /** Builds the React context (synchronously here) unless it already exists. */
    public void createReactContextInBackground() {
        if (mCurrentReactContext != null) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(mApplication);
        for (ReactPackage reactPackage : mPackages) {
            if (reactPackage != null) {
                mNativeModules.addAll(reactPackage.createNativeModules(context));
            }
        }
        context.setNativeModules(Collections.unmodifiableList(mNativeModules));
        for (ReactPackage reactPackage : mPackages) {
            if (reactPackage != null) {
                mViewManagers.addAll(reactPackage.createViewManagers(context));
            }
        }
        // JS reads each module's constants when the bundle starts.
        for (NativeModule module : mNativeModules) {
            if (module instanceof BaseJavaModule) {
                mModuleConstants.put(module.getName(), ((BaseJavaModule) module).getConstants());
            }
        }
        mCurrentReactContext = context;
        if (mLifecycleState == LifecycleState.RESUMED) {
            context.onHostResume(mCurrentActivity);
        }
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    void attachRootView(ReactRootView rootView) {
        createReactContextInBackground();
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mCurrentActivity = activity;
        mDefaultBackButtonImpl = defaultBackButtonImpl;
        mLifecycleState = LifecycleState.RESUMED;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
        if (activity != mCurrentActivity) {
            return;
        }
        mDefaultBackButtonImpl = null;
        mLifecycleState = LifecycleState.BEFORE_RESUME;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostPause();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity != mCurrentActivity) {
            return;
        }
        mCurrentActivity = null;
        mDefaultBackButtonImpl = null;
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostDestroy();
        }
    }

    /**
     * The press goes to JS as "hardwareBackPress"; no JS runs to take it, so the default handler
     * of the resumed activity is called, as the JS side does when nothing handles it.
     */
    public void onBackPressed() {
        if (mCurrentReactContext != null) {
            mCurrentReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("hardwareBackPress", null);
        }
        if (mDefaultBackButtonImpl != null) {
            mDefaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }

    /** Ends the instance: each native module is told, and the context and its modules are dropped. */
    public void destroy() {
        if (mCurrentActivity != null) {
            onHostDestroy(mCurrentActivity);
        }
        for (NativeModule module : mNativeModules) {
            module.onCatalystInstanceDestroy();
        }
        mNativeModules.clear();
        mViewManagers.clear();
        mCurrentReactContext = null;
    }

    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    /** Stand-in only: the packages added, in order. */
    public List<ReactPackage> getPackages() {
        return Collections.unmodifiableList(mPackages);
    }

    /** Stand-in only: the native modules created when the context started (empty before). */
    public List<NativeModule> getNativeModules() {
        return Collections.unmodifiableList(mNativeModules);
    }

    /** Stand-in only: the view manager whose getName() is name, or null. */
    public ViewManager getViewManager(String name) {
        for (ViewManager manager : mViewManagers) {
            if (name.equals(manager.getName())) {
                return manager;
            }
        }
        return null;
    }

    /** Stand-in only: the constants read from the module named moduleName at start. */
    public Map<String, Object> getModuleConstants(String moduleName) {
        return mModuleConstants.get(moduleName);
    }

    /** Stand-in only: the bundle the instance was told to load: a file path or "assets://" + asset name. */
    public String getJSBundleFile() {
        return mJSBundleFile;
    }

    public boolean getUseDeveloperSupport() {
        return mUseDeveloperSupport;
    }
}
