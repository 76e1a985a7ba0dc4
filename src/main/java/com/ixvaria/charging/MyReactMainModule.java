/*
 * Exposes native Android actions and a few constants to React Native JavaScript under the module
 * name returned by getName. Nearly every @ReactMethod forwards its arguments unchanged to the
 * NewHomeRnIntf supplied at construction. When no interface was given, most methods show a short
 * Toast instead, and nativeShow does nothing. Communication in the other direction goes through
 * sendTransMisson, which emits device events that JavaScript listeners receive.
 */
package com.ixvaria.charging;

import android.support.annotation.Nullable;
import android.widget.Toast;

import com.ixvaria.charging.ui.home.rn.NewHomeRnIntf;
import com.ixvaria.charging.utils.SystemUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class MyReactMainModule extends ReactContextBaseJavaModule implements NewHomeRnIntf {


    /**
     * Kept alongside the base class's context so that getConstants can look up the IP address and
     * sendTransMisson can reach the JS event emitter.
     */
    private ReactApplicationContext myContext;

    /**
     * This stays null when the one-argument constructor is used, which sends every bridged call
     * below into its fallback branch.
     */
    private NewHomeRnIntf mInterface;

    /**
     * No interface is set here, so the module can only show placeholder toasts and emit events.
     */
    public MyReactMainModule(ReactApplicationContext reactContext) {
        super(reactContext);
        myContext = reactContext;
    }

    /**
     * This is the constructor MyReactMainPackage uses; interf receives every call that comes from
     * JavaScript.
     */
    public MyReactMainModule(ReactApplicationContext reactContext, NewHomeRnIntf interf) {
        super(reactContext);
        myContext = reactContext;
        this.mInterface = interf;
    }

    /**
     * JavaScript reaches this module as NativeModules.CDYReactNativeManager, so renaming this
     * string breaks every JS call site.
     */
    @Override
    public String getName() {
        return "CDYReactNativeManager";
    }

    /**
     * React Native reads this map when it exports the module, so the values are a snapshot on the
     * JS side and do not update later.
     */
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        // The version string comes from the Bugly crash-report SDK, not from the package manager.
        constants.put("appVersion", CrashReport.getAppVer());
        // This is a fixed false here, so JS code that branches on this key always takes the
        // non-notch path on Android.
        constants.put("isIphoneX", false);
        // The key name is "ipv6", but the value is whatever SystemUtil.getIPAddress returns for
        // this context.
        constants.put("ipv6", SystemUtil.getIPAddress(myContext));
        return constants;
    }


    /**
     * Unlike the methods that follow, this one has no toast fallback, so it does nothing when
     * mInterface is null.
     */
    @ReactMethod
    @Override
    public void nativeShow(String nativeShowStr, int code) {
        if (mInterface != null) {
            mInterface.nativeShow(nativeShowStr, code);
        }
    }

    /**
     * Each method from here on follows the same shape: forward to mInterface if one is present,
     * otherwise show a toast naming the call. The argument types must stay ones the bridge can
     * convert, such as String, int, ReadableMap and Callback.
     */
    @ReactMethod
    @Override
    public void showService() {
        if (mInterface != null) {
            mInterface.showService();
        } else {
            Toast.makeText(getReactApplicationContext(), "native联系客服选择框", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void showServiceCall() {
        if (mInterface != null) {
            mInterface.showServiceCall();
        } else {
            Toast.makeText(getReactApplicationContext(), "native致电客服框", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void hideTabbar() {
        if (mInterface != null) {
            mInterface.hideTabbar();
        } else {
            Toast.makeText(getReactApplicationContext(), "native hide tab", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void showTabbar() {
        if (mInterface != null) {
            mInterface.showTabbar();
        } else {
            Toast.makeText(getReactApplicationContext(), "native show tab", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void logout() {
        if (mInterface != null) {
            mInterface.logout();
        } else {
            Toast.makeText(getReactApplicationContext(), "native logout", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void navigateToStation(String arg1, String arg2) {
        if (mInterface != null) {
            mInterface.navigateToStation(arg1, arg2);
        } else {
            Toast.makeText(getReactApplicationContext(), "native navigateToStation", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The callback is handed to the interface unchanged and only the interface can answer JS. In
     * the toast branch it is never invoked, so a JS caller waiting on it gets no reply.
     */
    @ReactMethod
    @Override
    public void fetchPileQrCode(String arg1, Callback callback) {
        if (mInterface != null) {
            mInterface.fetchPileQrCode(arg1, callback);
        } else {
            Toast.makeText(getReactApplicationContext(), "native fetchPileQrCode", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void saveQrCodeImage(String url) {
        if (mInterface != null) {
            mInterface.saveQrCodeImage(url);
        } else {
            Toast.makeText(getReactApplicationContext(), "native saveQrCodeImage", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * localUrl and callback pass through as-is; the result only reaches JS if the interface calls
     * the callback.
     */
    @ReactMethod
    @Override
    public void scanQrcodePic(String localUrl, Callback callback) {
        if (mInterface != null) {
            mInterface.scanQrcodePic(localUrl, callback);
        } else {
            Toast.makeText(getReactApplicationContext(), "native scanQrcodePic", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void switchTorch() {
        if (mInterface != null) {
            mInterface.switchTorch();
        } else {
            Toast.makeText(getReactApplicationContext(), "native switchTorch", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void copyPileCode(String pileCode) {
        if (mInterface != null) {
            mInterface.copyPileCode(pileCode);
        } else {
            Toast.makeText(getReactApplicationContext(), "native copyPileCode", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void recharge() {
        if (mInterface != null) {
            mInterface.recharge();
        } else {
            Toast.makeText(getReactApplicationContext(), "native recharge", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void handleAndroidBack() {
        if (mInterface != null) {
            mInterface.handleAndroidBack();
        } else {
            Toast.makeText(getReactApplicationContext(), "native handleAndroidBack", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void showPowerRechargeRecords() {
        if (mInterface != null) {
            mInterface.showPowerRechargeRecords();
        } else {
            Toast.makeText(getReactApplicationContext(), "native showPowerRechargeRecords", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void showMyCollections() {
        if (mInterface != null) {
            mInterface.showMyCollections();
        } else {
            Toast.makeText(getReactApplicationContext(), "native showMyCollections", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * As with the other callback methods, the interface decides whether and how often the callback
     * runs, but a React Native Callback may be invoked at most once.
     */
    @ReactMethod
    @Override
    public void fetchCache(Callback callback) {
        if (mInterface != null) {
            mInterface.fetchCache(callback);
        } else {
            Toast.makeText(getReactApplicationContext(), "native fetchCache", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The fallback toast text differs from the method name, so search for "cleanCache" when
     * tracing it.
     */
    @ReactMethod
    @Override
    public void clearCache(Callback callback) {
        if (mInterface != null) {
            mInterface.clearCache(callback);
        } else {
            Toast.makeText(getReactApplicationContext(), "native cleanCache", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void showMsgCenter() {
        if (mInterface != null) {
            mInterface.showMsgCenter();
        } else {
            Toast.makeText(getReactApplicationContext(), "native showMsgCenter", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void showUserInfo() {
        if (mInterface != null) {
            mInterface.showUserInfo();
        } else {
            Toast.makeText(getReactApplicationContext(), "native showUserInfo", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void showSetting() {
        if (mInterface != null) {
            mInterface.showSetting();
        } else {
            Toast.makeText(getReactApplicationContext(), "native showSetting", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void showFeedback() {
        if (mInterface != null) {
            mInterface.showFeedback();
        } else {
            Toast.makeText(getReactApplicationContext(), "native showFeedback", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void showControllers(String controllerName) {
        if (mInterface != null) {
            mInterface.showControllers(controllerName);
        } else {
            Toast.makeText(getReactApplicationContext(), "native showControllers", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * JS is expected to pair this with endLogPageView using the same identification string; the
     * pairing is not checked here.
     */
    @ReactMethod
    @Override
    public void beginLogPageView(String identification) {
        if (mInterface != null) {
            mInterface.beginLogPageView(identification);
        } else {
            Toast.makeText(getReactApplicationContext(), "native beginLogPageView", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void endLogPageView(String identification) {
        if (mInterface != null) {
            mInterface.endLogPageView(identification);
        } else {
            Toast.makeText(getReactApplicationContext(), "native endLogPageView", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The token goes to the interface untouched; a payment result only reaches JS through the
     * callback.
     */
    @ReactMethod
    @Override
    public void payByAli(String token, Callback callback) {
        if (mInterface != null) {
            mInterface.payByAli(token, callback);
        } else {
            Toast.makeText(getReactApplicationContext(), "native payByAli", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The ReadableMap is passed without being read or copied here, so the interface must extract
     * whatever fields it needs.
     */
    @ReactMethod
    @Override
    public void payByWechat(ReadableMap map, Callback callback) {
        if (mInterface != null) {
            mInterface.payByWechat(map, callback);
        } else {
            Toast.makeText(getReactApplicationContext(), "native payByWechat", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void updateLocation(Callback callback) {
        if (mInterface != null) {
            mInterface.updateLocation(callback);
        } else {
            Toast.makeText(getReactApplicationContext(), "native updateLocation", Toast.LENGTH_SHORT).show();
        }
    }

    @ReactMethod
    @Override
    public void mobClick(String eventName) {
        if (mInterface != null) {
            mInterface.mobClick(eventName);
        } else {
            Toast.makeText(getReactApplicationContext(), "native mobClick", Toast.LENGTH_SHORT).show();
        }
    }

    /* 封装ReactNative发送消息通道 */
    public void sendTransMisson(String fromServeice, @Nullable WritableMap event) {
        // A null context means there is no bridge to emit on, so the event is dropped rather than
        // risking a NullPointerException.
        if (null == myContext) {
            return;
        }
        // The event goes out through RCTDeviceEventEmitter under the name fromServeice, so a JS
        // listener must subscribe with that exact string. A null event is sent as an event with no
        // payload.
        myContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(fromServeice, event);
    }

}
