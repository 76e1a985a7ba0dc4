// Stand-in for the AMap 3D map SDK (its renderer needs native libraries): a point overlay kept in its map's marker list
// until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final Runnable redraw;
    private LatLng position;
    private BitmapDescriptor icon;
    private final float anchorU, anchorV;
    private boolean visible = true;
    private Object object;
    private Animation animation;

    /** Made by AMap.addMarker: the marker lives in owner and calls redraw when it changes. */
    public Marker(MarkerOptions options, List<Marker> owner, Runnable redraw) {
        this.owner = owner;
        this.redraw = redraw;
        position = options.position;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        redraw.run();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        redraw.run();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        return animation != null;
    }

    public void remove() {
        if (owner.remove(this)) {
            redraw.run();
        }
    }

    public void destroy() {
        remove();
        animation = null;
        object = null;
    }
}
