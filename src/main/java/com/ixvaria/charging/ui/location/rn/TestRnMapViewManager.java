package com.ixvaria.charging.ui.location.rn;

import com.amap.api.maps.TextureMapView;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * Test view manager: a bare AMap view for JS, without the stations and location of ReactMapManager.
 */
public class TestRnMapViewManager extends SimpleViewManager<TextureMapView> {

    @Override
    public String getName() {
        return "TestRnMapView";
    }

    @Override
    protected TextureMapView createViewInstance(ThemedReactContext reactContext) {
        TextureMapView mapView = new TextureMapView(reactContext);
        mapView.onCreate(null);
        return mapView;
    }

    @Override
    public void onDropViewInstance(TextureMapView view) {
        super.onDropViewInstance(view);
        view.onDestroy();
    }
}
