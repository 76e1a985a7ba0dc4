// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): makes camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate changeLatLng(final LatLng latLng) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    /** Centres the bounds and takes the largest zoom at which they fit the view less padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds b, final int padding) {
        return new CameraUpdate((c, w, h, d) -> {
            double x0 = Projection.x(b.southwest.longitude), x1 = Projection.x(b.northeast.longitude);
            double y0 = Projection.y(b.northeast.latitude), y1 = Projection.y(b.southwest.latitude);
            double zx = Math.log(Math.max(1, w - 2 * padding) / Projection.worldSize(0, d) / (x1 - x0)) / Math.log(2);
            double zy = Math.log(Math.max(1, h - 2 * padding) / Projection.worldSize(0, d) / (y1 - y0)) / Math.log(2);
            return new CameraPosition(Projection.latLng((x0 + x1) / 2, (y0 + y1) / 2), (float) Math.min(zx, zy), c.tilt, c.bearing);
        });
    }
}
