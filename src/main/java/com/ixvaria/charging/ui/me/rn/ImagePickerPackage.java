package com.ixvaria.charging.ui.me.rn;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Image-picker package of the RN screens, bound to their host activity, which hands it its
 * activity results. It registers no modules or views of its own.
 */
public class ImagePickerPackage implements ReactPackage {
    private Activity mActivity;

    public ImagePickerPackage(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    /**
     * No picker is open through this package, so there is nothing to deliver.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
