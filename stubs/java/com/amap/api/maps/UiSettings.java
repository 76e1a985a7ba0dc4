// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): the map's gesture switches (the view draws no
// controls and no logo).
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomGestures = true, scrollGestures = true;

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setLogoBottomMargin(int margin) {
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }
}
