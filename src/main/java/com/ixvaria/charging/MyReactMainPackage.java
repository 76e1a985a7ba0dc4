/*
 * Registers the bridge pieces for a React Native host. createNativeModules wraps the stored
 * NewHomeRnIntf in a MyReactMainModule, and createViewManagers supplies three native view
 * managers.
 */
package com.ixvaria.charging;

import com.ixvaria.charging.ui.home.rn.NewHomeRnIntf;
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

public class MyReactMainPackage implements ReactPackage {

    private NewHomeRnIntf mReactInterface;

    /**
     * The same interface is passed to every module this package creates.
     */
    public MyReactMainPackage(NewHomeRnIntf mReactInterface) {
        this.mReactInterface = mReactInterface;
    }

    /**
     * React Native calls this while building each React context, so each context gets a new
     * MyReactMainModule that shares one interface.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> moduleLists = new ArrayList<>();
        moduleLists.add(new MyReactMainModule(reactContext, this.mReactInterface));
        return moduleLists;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The list holds exactly three managers, and a fresh set is created on each call.
        return Arrays.asList(new ViewManager[]{
                new ReactMapManager(),
                new TestRnButtonManager(),
                new TestRnMapViewManager()
        });
    }

}
