/*
 * Registers the home screen's React Native parts: one native module, NewReactMainModule, and four
 * view managers.
 */
package com.ixvaria.charging.ui.home.rn;

import com.ixvaria.charging.ui.location.rn.ReactAndroidDataManager;
import com.ixvaria.charging.ui.location.rn.ReactMapManager;
import com.ixvaria.charging.ui.location.rn.TestRnButtonManager;
import com.ixvaria.charging.ui.location.rn.TestRnMapViewManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewReactMainPackage implements ReactPackage {

    private NewHomeRnIntf mReactInterface;

    public NewReactMainPackage() {
    }

    public NewReactMainPackage(NewHomeRnIntf reactContext) {
        mReactInterface = reactContext;
    }

    /**
     * Each call builds a new module, which starts its own location client and EventBus
     * registration.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {

        List<NativeModule> modules = new ArrayList<>();
        modules.add(new NewReactMainModule(reactContext));
        return modules;
    }

    /**
     * Order in the list does not matter; React Native looks managers up by name.
     */
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new ReactMapManager(),
                new ReactAndroidDataManager(),
                new TestRnButtonManager(),
                new TestRnMapViewManager()
        );
    }
}
