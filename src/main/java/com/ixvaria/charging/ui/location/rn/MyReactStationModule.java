/*
 * Native module exposing constants and station actions to JS. Each @ReactMethod forwards to the
 * injected interface when it is non-null and does nothing otherwise. getName fixes the module name
 * JS uses to reach it.
 */
package com.ixvaria.charging.ui.location.rn;

import com.ixvaria.charging.utils.SystemUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载RN桥模块
 * 注意获取getName方法名称为CDYReactNativeManager
 */
public class MyReactStationModule extends ReactContextBaseJavaModule implements MyReactStationInterface {
    private ReactApplicationContext myContext;
    /**
     * May be null; then every method does nothing, and fetchPileQrCode never invokes its callback.
     */
    private MyReactStationInterface mInterface;  //点击回调的接口

    public MyReactStationModule(ReactApplicationContext reactContext,MyReactStationInterface myInterface) {
        super(reactContext);
        myContext=reactContext;
        mInterface=myInterface;
    }

    @Override
    public Map<String, Object> getConstants() {
        // Constants are read when React Native queries the module; isIphoneX is fixed to false on
        // Android.
        Map<String, Object> constants = new HashMap<>();
        constants.put("appVersion", CrashReport.getAppVer());
        constants.put("isIphoneX", false);
        constants.put("ipv6", SystemUtil.getIPAddress(myContext));
        return constants;
    }

        //给rn提供爱安卓原生调用的方法
    @ReactMethod
    @Override
    public void logout() {
        if (mInterface !=null ){
            mInterface.logout();
        }
    }

    @ReactMethod
    @Override
    public void navigateToStation(String stationLgtt, String stationLatt) { //回调相关站点的经纬度
        if (mInterface !=null ){
            mInterface.navigateToStation(stationLgtt,stationLatt);
        }
    }



    @ReactMethod
    @Override
    public void fetchPileQrCode(String pileCode, Callback callback) {
        if (mInterface !=null ){
            // The JS callback is passed through unchanged, and the implementation decides when and
            // whether to invoke it.
            mInterface.fetchPileQrCode(pileCode,callback);
        }
    }

    @ReactMethod
    @Override
    public void saveQrCodeImage(String pileCode) {
        if (mInterface !=null ){
            mInterface.saveQrCodeImage(pileCode);
        }
    }

    @ReactMethod
    @Override
    public void copyPileCode(String pileCode) {
        if (mInterface !=null ){
            mInterface.copyPileCode(pileCode);
        }
    }
    @ReactMethod
    @Override
    public void recharge() {
        if (mInterface!=null){mInterface.recharge();}
    }

    @ReactMethod
    @Override
    public void handleAndroidBack() {
        if (mInterface!=null){mInterface.handleAndroidBack();}
    }

    @ReactMethod
    @Override
    public void showFeedback() {
        if (mInterface!=null){mInterface.showFeedback();}
    }

    @Override
    public String getName() {      //注意这个方法,必须存在
        // JS looks the module up by this exact string, so renaming it breaks every call from JS.
        return "CDYReactNativeManager";
    }
}
