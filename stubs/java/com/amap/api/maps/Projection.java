// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): Web-Mercator projection between map points
// and view pixels (256 dp tiles) around the camera target.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final double world;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        world = worldSize(camera.zoom, density);
    }

    static double worldSize(double zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    static double x(double lng) {
        return (lng + 180) / 360;
    }

    static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    /**
     * Tilt and bearing are ignored, so points land as on a flat north-up map, unlike the SDK's
     * projection for a tilted or rotated camera.
     */
    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(width / 2.0 + (x(p.longitude) - x(camera.target.longitude)) * world),
                (int) Math.round(height / 2.0 + (y(p.latitude) - y(camera.target.latitude)) * world));
    }

    public LatLng fromScreenLocation(Point p) {
        return latLng(x(camera.target.longitude) + (p.x - width / 2.0) / world,
                y(camera.target.latitude) + (p.y - height / 2.0) / world);
    }
}
