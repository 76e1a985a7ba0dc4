/*
 * Registers with React Native one native module and one view manager, ReactMapManager. The
 * interface given to the constructor is handed to each module it creates.
 */
package com.ixvaria.charging.ui.location.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyReactStationPackage implements ReactPackage {
    //回调定义
    private MyReactStationInterface mInterface;

    public MyReactStationPackage(MyReactStationInterface myInterface) {
        mInterface=myInterface;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // A new module is built on each call, and every module shares the same interface instance.
        modules.add(new MyReactStationModule(reactContext,mInterface));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new ReactMapManager()
        );
    }
}
