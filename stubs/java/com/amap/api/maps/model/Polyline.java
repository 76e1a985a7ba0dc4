// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): a line overlay kept in its map's line list
// until removed.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final Runnable redraw;
    private final List<LatLng> points;
    private final int color;
    private final float width;

    /** Made by AMap.addPolyline: the line lives in owner and calls redraw when removed. */
    public Polyline(PolylineOptions options, List<Polyline> owner, Runnable redraw) {
        this.owner = owner;
        this.redraw = redraw;
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        if (owner.remove(this)) {
            redraw.run();
        }
    }
}
