/*
 * Wheel date picker that listens to its own selections and sends each chosen date to the JS view
 * with this view's id as an "onDataSelected" event. The date travels in the "data" field.
 */
package com.ixvaria.charging.ui.location.rn;

import android.util.AttributeSet;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.ixvaria.charging.utils.LogUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.Date;

/**
 *  时间选择器的controler
 */
public class MyReactAndroidDataPicker extends WheelDatePicker implements WheelDatePicker.OnDateSelectedListener {
    /**
     * Stored by both constructors; onDateSelected takes its React context from getContext()
     * instead.
     */
    ThemedReactContext mContext;
    /**
     * Must match the event name ReactAndroidDataManager exports, or JS receives nothing.
     */
    private static final String EVENT_DATA_ONSELECTED="onDataSelected";


    public MyReactAndroidDataPicker(ThemedReactContext context) {
        super(context);
        mContext=context;
        this.setOnDateSelectedListener(this);
    }

    public MyReactAndroidDataPicker(ThemedReactContext context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        this.setOnDateSelectedListener(this);
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {
        LogUtils.e("Jorin select data : "+date.toString());
        WritableMap writableMap = Arguments.createMap();
        // Uses Date.toString in the default time zone, not an ISO string, so JS must parse that
        // format.
        writableMap.putString("data", date.toString());
        ((ReactContext) this.getContext()).getJSModule(RCTEventEmitter.class)
                .receiveEvent(getId(),EVENT_DATA_ONSELECTED,writableMap);
    }
}
