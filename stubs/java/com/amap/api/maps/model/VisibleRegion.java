// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): the part of the map shown by the view.
package com.amap.api.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
