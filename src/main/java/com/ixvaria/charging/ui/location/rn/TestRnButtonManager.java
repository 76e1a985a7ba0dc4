package com.ixvaria.charging.ui.location.rn;

import android.widget.Button;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Test view manager: a native Button for JS, its label set through the "text" prop.
 */
public class TestRnButtonManager extends SimpleViewManager<Button> {

    @Override
    public String getName() {
        return "TestRnButton";
    }

    @Override
    protected Button createViewInstance(ThemedReactContext reactContext) {
        return new Button(reactContext);
    }

    @ReactProp(name = "text")
    public void setText(Button button, String text) {
        button.setText(text);
    }
}
