// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): native view manager.
// createView/updateProp/dispatchCommand are what the UI manager does when JS renders the view, sets a prop or sends a
// command.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View, C> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }

    public void onDropViewInstance(T view) {
    }

    /** Stand-in only: creates the view as JS rendering it would; it gets a fresh id as its view tag. */
    public T createView(ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        view.setId(View.generateViewId());
        return view;
    }

    /** Stand-in only: sets a JS prop by calling the @ReactProp setter of that name. */
    public void updateProp(T view, String propName, Object value) {
        for (Method m : getClass().getMethods()) {
            ReactProp prop = m.getAnnotation(ReactProp.class);
            if (prop != null && prop.name().equals(propName) && m.getParameterTypes().length == 2) {
                ReactContext.invokeNative(m, this, view, value);
                return;
            }
        }
        throw new IllegalArgumentException("No @ReactProp(name = \"" + propName + "\") in " + getName());
    }

    /** Stand-in only: a command sent from JS by name, mapped through getCommandsMap(). */
    public void dispatchCommand(T view, String commandName, ReadableArray args) {
        Map<String, Integer> commands = getCommandsMap();
        Integer id = commands == null ? null : commands.get(commandName);
        if (id == null) {
            throw new IllegalArgumentException("No command \"" + commandName + "\" in " + getName());
        }
        receiveCommand(view, id, args);
    }
}
