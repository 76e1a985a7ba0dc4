/*
 * Keeps every map object a route drawing adds (start and end markers, small node markers and
 * polylines) so they can be hidden, framed by the camera or removed together. Subclasses set
 * startPoint and endPoint, then call addNodeMarker, addPolyLine and addStartAndEndMarker. Each of
 * these adds to the AMap and records the result in a field or list. zoomToSpan reads those lists
 * to build the camera bounds, and removeFromMap empties them. Icons are drawn on bitmaps at
 * runtime, sized in dp through the context's display density.
 */
package com.ixvaria.charging.ui.location.rn.maputil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the route overlays: start/end markers, step node markers and the route lines,
 * all kept so removeFromMap can take them off again.
 */
public class RouteOverlay {
    protected final Context mContext;
    protected final AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    /**
     * Holds only node markers. The start and end markers live in their own fields, so
     * setNodeIconVisibility never hides them.
     */
    protected final List<Marker> stationMarkers = new ArrayList<>();
    protected final List<Polyline> allPolyLines = new ArrayList<>();
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * Remembered so that node markers added after a visibility change get the same state.
     */
    protected boolean nodeIconVisible = true;

    public RouteOverlay(Context context, AMap amap) {
        mContext = context;
        mAMap = amap;
    }

    /**
     * The lists are cleared after removal, so a later call does not touch the same objects twice.
     * The start and end marker fields keep their references.
     */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        stationMarkers.clear();
        allPolyLines.clear();
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    /**
     * Moves the camera so the whole route fits, with some padding.
     */
    public void zoomToSpan() {
        // Returns without moving the camera when either end point is unset.
        if (startPoint == null || endPoint == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startPoint);
        builder.include(endPoint);
        // Every vertex of every stored line is included, so the bounds also cover bends that reach
        // outside the box spanned by start and end.
        for (Polyline line : allPolyLines) {
            for (LatLng point : line.getPoints()) {
                builder.include(point);
            }
        }
        // Padding is 40 dp; at a density of 3.0, dp(40) gives 120 px.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), dp(40)));
    }

    /**
     * startPoint and endPoint must be set first, since they go straight into
     * MarkerOptions.position. The start colour is fixed and the end colour comes from the caller.
     */
    protected void addStartAndEndMarker(int endColor) {
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(pointIcon(Color.rgb(62, 193, 109), "起")));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(pointIcon(endColor, "终")));
    }

    protected void addNodeMarker(LatLng position) {
        // Anchor 0.5, 0.5 centres the dot on the point instead of placing its bottom edge there.
        Marker marker = mAMap.addMarker(new MarkerOptions().position(position).anchor(0.5f, 0.5f)
                .icon(nodeIcon()));
        // A new marker takes the current nodeIconVisible setting.
        marker.setVisible(nodeIconVisible);
        stationMarkers.add(marker);
    }

    protected void addPolyLine(List<LatLng> points, int color) {
        // A line needs at least two points; shorter lists add nothing and are not stored.
        if (points.size() < 2) {
            return;
        }
        allPolyLines.add(mAMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(getRouteWidth())));
    }

    protected float getRouteWidth() {
        // Overridable line width, 6 dp by default; at density 2.0 that is 12 px.
        return dp(6);
    }

    protected static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    protected static List<LatLng> convertArrList(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        // A null input gives an empty list, so callers can test isEmpty without a null check.
        if (points != null) {
            for (LatLonPoint point : points) {
                list.add(convertToLatLng(point));
            }
        }
        return list;
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 6 dp at density 2.625 is 15.75, plus 0.5 gives 16.25, which
        // truncates to 16.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private BitmapDescriptor pointIcon(int color, String label) {
        int size = dp(28);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * 0.5f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline sits half of (ascent + descent) below the centre. Because ascent is
        // negative, this centres the glyphs vertically in the circle.
        canvas.drawText(label, size / 2f, size / 2f - (fm.ascent + fm.descent) / 2, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private BitmapDescriptor nodeIcon() {
        int size = dp(8);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.rgb(64, 140, 255));
        // The inner disc (radius size/3) over the outer white one (radius size/2) leaves a white
        // ring; at size 16 px the radii are 8 and about 5.33.
        canvas.drawCircle(size / 2f, size / 2f, size / 3f, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
