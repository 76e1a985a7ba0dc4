/*
 * View manager that builds date pickers for JS, configures their wheels and year range, and
 * exports the onDataSelected direct event. JS can then handle the event through a prop of the same
 * name.
 */
package com.ixvaria.charging.ui.location.rn;

import android.support.annotation.Nullable;

import com.ixvaria.charging.utils.LogUtils;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.Calendar;
import java.util.Map;

/**
 * 时间选择器的view管理器
 */
public class ReactAndroidDataManager extends SimpleViewManager<MyReactAndroidDataPicker> {
    private ThemedReactContext reactContext;
    private static final String EVENT_DATA_ONSELECTED="onDataSelected";

    @Override
    protected MyReactAndroidDataPicker createViewInstance(ThemedReactContext reactContext) {
        // Overwritten on every instance creation, so it holds only the most recent context.
        this.reactContext = reactContext;
        LogUtils.e("创建了一个DataPicker控件");
        MyReactAndroidDataPicker picker = new MyReactAndroidDataPicker(reactContext);
        picker.setAtmospheric(true);
        picker.setCurved(true);
        picker.setCyclic(false);
        // The year range runs from 75 years before the current year through the current year, 76
        // years in all.
        picker.setYearStart(Calendar.getInstance().get(Calendar.YEAR)-75);
        picker.setYearEnd(Calendar.getInstance().get(Calendar.YEAR));

        return picker;
    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // registrationName maps the native event name to the JS prop name; the two are identical
        // here.
        return MapBuilder.of(
                EVENT_DATA_ONSELECTED,MapBuilder.of("registrationName",EVENT_DATA_ONSELECTED));
    }

    @Override
    public String getName() {
        // JS must use this name when requiring the native component.
        return "CDYRNAndroidDataPickerManager"; //到时候rn创建的view的名字
    }
}
