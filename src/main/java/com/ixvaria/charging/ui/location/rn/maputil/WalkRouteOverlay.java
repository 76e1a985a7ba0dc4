/*
 * Turns a WalkPath into map objects through the RouteOverlay helpers. The constructor converts the
 * given start and end to LatLng. addToMap joins all step polylines into one line bounded by those
 * two points and puts a node marker at the first point of each step. It draws the start and end
 * markers last.
 */
package com.ixvaria.charging.ui.location.rn.maputil;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking route: start and end markers, a node per step and the line along the steps.
 */
public class WalkRouteOverlay extends RouteOverlay {
    private static final int COLOR_WALK = Color.rgb(62, 193, 109);
    private final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap);
        this.walkPath = path;
        this.startPoint = convertToLatLng(start);
        this.endPoint = convertToLatLng(end);
    }

    public void addToMap() {
        // Nothing is drawn when the path or its step list is null.
        if (walkPath == null || walkPath.getSteps() == null) {
            return;
        }
        List<LatLng> line = new ArrayList<>();
        line.add(startPoint);
        for (WalkStep step : walkPath.getSteps()) {
            List<LatLng> points = convertArrList(step.getPolyline());
            // A step with no polyline points gets no node marker and adds nothing to the line.
            if (!points.isEmpty()) {
                addNodeMarker(points.get(0));
            }
            line.addAll(points);
        }
        // Start and end are appended at the line's ends, so the line reaches the markers even
        // where step geometry stops short of them.
        line.add(endPoint);
        addPolyLine(line, COLOR_WALK);
        addStartAndEndMarker(COLOR_WALK);
    }
}
