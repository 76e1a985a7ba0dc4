/*
 * Turns a searched DrivePath into map overlays through the RouteOverlay drawing helpers. addToMap
 * walks the steps once, putting a node marker at each step's first point, collecting the step
 * points into one line and gathering the traffic stretches. It then draws either per-stretch
 * coloured lines or the single blue line, marks the through-points, and adds the start and end
 * markers last. setIsColorfulline must be called before addToMap to have an effect.
 */
package com.ixvaria.charging.ui.location.rn.maputil;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route: start and end markers, a node per step, through-point markers and the
 * line along the steps. With setIsColorfulline(true) the line is coloured by the traffic status
 * of each stretch (TMC) where the path has it.
 */
public class DrivingRouteOverlay extends RouteOverlay {
    private static final int COLOR_ROUTE = Color.rgb(64, 140, 255);
    private final DrivePath drivePath;
    private final List<LatLonPoint> throughPointList;
    private final String mType;
    /**
     * Defaults to coloured lines, but this only takes effect when the path carries traffic data.
     */
    private boolean isColorfulline = true;

    /**
     * type is the station type: a fast station ("10") gets a teal end marker, others a blue one.
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList, String type) {
        super(context, amap);
        this.drivePath = path;
        this.startPoint = convertToLatLng(start);
        this.endPoint = convertToLatLng(end);
        this.throughPointList = throughPointList;
        this.mType = type;
    }

    public void setIsColorfulline(boolean iscolorfulline) {
        this.isColorfulline = iscolorfulline;
    }

    public void addToMap() {
        // A missing path or step list draws nothing, not even the start and end markers.
        if (drivePath == null || drivePath.getSteps() == null) {
            return;
        }
        List<LatLng> line = new ArrayList<>();
        // The line starts and ends at the given points, so it reaches them even where the step
        // polylines stop short.
        line.add(startPoint);
        List<TMC> tmcs = new ArrayList<>();
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLng> points = convertArrList(step.getPolyline());
            if (!points.isEmpty()) {
                // A step with no points adds no node marker and nothing to the line.
                addNodeMarker(points.get(0));
            }
            line.addAll(points);
            if (step.getTMCs() != null) {
                tmcs.addAll(step.getTMCs());
            }
        }
        line.add(endPoint);
        // Coloured mode draws only the traffic stretches, so they are not joined to the start and
        // end points.
        if (isColorfulline && !tmcs.isEmpty()) {
            for (TMC tmc : tmcs) {
                addPolyLine(convertArrList(tmc.getPolyline()), getTrafficColor(tmc.getStatus()));
            }
        } else {
            addPolyLine(line, COLOR_ROUTE);
        }
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                addNodeMarker(convertToLatLng(point));
            }
        }
        addStartAndEndMarker("10".equals(mType) ? Color.rgb(0, 170, 170) : COLOR_ROUTE);
    }

    private static int getTrafficColor(String status) {
        if ("畅通".equals(status)) {
            return Color.GREEN;
        } else if ("缓行".equals(status)) {
            return Color.YELLOW;
        } else if ("拥堵".equals(status)) {
            return Color.RED;
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#990033");
        }
        // An unknown or missing status falls back to the normal route blue.
        return COLOR_ROUTE;
    }
}
