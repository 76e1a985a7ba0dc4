/*
 * Exposes a native module to React Native under the name CDYReactNativeManager. It publishes two
 * integer constants and three methods that JS can call, each of which shows an Android toast using
 * the application context.
 */
package com.ixvaria.charging.ui.reactnative;

import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

public class TestReactModule extends ReactContextBaseJavaModule {
    public TestReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JS finds the module by this name, so changing it breaks existing JS callers.
        return "CDYReactNativeManager";
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        constants.put("key1", 0);
        constants.put("key2", 1);

        return constants;
    }

    @ReactMethod
    public void nativeShow(String message, int duration) {
        // duration goes straight to Toast, which takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG, so
        // JS must pass one of those values.
        Toast.makeText(getReactApplicationContext(), message, duration).show();
    }

    @ReactMethod
    public void showService() {
        // Shows a fixed short toast; showServiceCall shows the same text.
        Toast.makeText(getReactApplicationContext(), "native致电客服", Toast.LENGTH_SHORT).show();
    }

    @ReactMethod
    public void showServiceCall() {
        Toast.makeText(getReactApplicationContext(), "native致电客服", Toast.LENGTH_SHORT).show();
    }
}
