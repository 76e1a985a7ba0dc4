/*
 * Puts a native AMap map view inside React Native screens. Each JS prop arrives as a setter call
 * that draws clustered station markers, toggles station categories, traffic or the camera, or
 * plans a route to one station. The map, cluster overlay, station items and route search sit in
 * fields of the manager, so they follow whichever view last set a prop. The category toggles only
 * take effect after the stations prop has finished building the overlay on its background thread.
 * Route results go to the map view, which is registered as the RouteSearch listener.
 */
package com.ixvaria.charging.ui.location.rn;

import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.ui.home.bean.LocationBean;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.weight.AmapElement.ClusterItem;
import com.ixvaria.charging.weight.AmapElement.ClusterOverlay;
import com.ixvaria.charging.weight.AmapElement.RegionItem;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import q.rorbin.badgeview.DisplayUtil;

public class ReactMapManager extends SimpleViewManager<MyMapView> {
    /**
     * Last applied visibility for each station category, all starting true. An incoming prop is
     * compared with these so the overlay is only told about real changes.
     */
    private boolean
            isShowSlow = true,
            isShowFast = true,
            isShowThird = true;

    /**
     * These names are exported as direct events, so JS handlers must use exactly these prop names.
     */
    private static final String
            EVENT_NAME_ONCLICK = "onAnnotationClicked",//标注点的点击事件
            EVENT_MAP_ONCLICK = "onMapClicked";//MapView空白区域的点击事件

    private AMap aMap;
    private ThemedReactContext reactContext;
    private ArrayList<LocationBean.ListBean> mStationsBean;
    /**
     * Written at the end of the marker-building thread and read by the show* setters. Non-null and
     * non-empty means mClusterOverlay has already been assigned, because the thread sets the
     * overlay first.
     */
    private volatile List<ClusterItem> mAllStationItems;
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    private ClusterOverlay mClusterOverlay;// 点聚合管理器
    private RouteSearch mRouteSearch;//导航线路规划。

    /**
     * Radius in metres, so both getDistance overloads return metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    //计算两点之间距离
    public static double getDistance(LatLonPoint start, LatLonPoint end) {
        // Any exception, for example a null start or end, yields 2000. That is not below 1500, so
        // stationNavi then asks for a driving route.
        try {
            return getDistance(start.getLongitude(), start.getLatitude(), end.getLongitude(), end.getLatitude());
        } catch (Exception e) {
            e.printStackTrace();
            return 2000;
        }
    }

    /**
     * Haversine formula on a sphere; note that longitude comes before latitude in the parameters.
     * Example: two points 0.01° of latitude apart on the same meridian give a ≈ 0.00017453 rad and
     * b = 0, so s ≈ 0.00017453 × 6378137 ≈ 1113.2 m.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2,
                                     double latitude2) {
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));//计算两点距离的公式
        s = s * EARTH_RADIUS;//弧长乘地球半径（半径为米）
        // Keeps four decimal places of a metre, e.g. 1113.19491… becomes 1113.1949.
        s = Math.round(s * 10000) / 10000.0;//精确距离的数值
        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }


    @Override
    public String getName() {
        // JS looks up this view manager under this exact string.
        return "CDYRNMapViewMananger";
    }


    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // The only command JS can dispatch is "destory", with id 1; the spelling must match on the
        // JS side.
        return MapBuilder.of("destory", RN_COMMONT_DESTORY);
    }

    /**
     * Although declared after getCommandsMap, this is set during construction, so the command map
     * always carries 1.
     */
    private final int RN_COMMONT_DESTORY = 1;

    @Override
    public void receiveCommand(MyMapView root, int commandId, @Nullable ReadableArray args) {
        // Any other command id is ignored.
        if (commandId == RN_COMMONT_DESTORY) {
            /**
             * 当RN中对应的界面被哦Destory后，Native中对应的View要及时的调用其onDestroy方法。
             * 否则，该对象仍然存在内存中。
             */
            LogUtils.e("Hikaru ReactMapManager收到Destory指令啦  MyMapView id:" + root);
            root.onHostDestroy();
        }
    }

    @Override
    protected MyMapView createViewInstance(ThemedReactContext reactContext) {
        // Kept for init and for the cluster overlay; when several views are created, the last
        // context wins.
        this.reactContext = reactContext;
        MyMapView mapView = new MyMapView(reactContext);
        // The AMap view needs onCreate before its map is used; no saved state bundle is available
        // here, hence null.
        mapView.onCreate(null);
        LogUtils.e("Hikaru 创建了一个MapView控件 context：" + reactContext + ", MyMapView id:" + mapView);
        return mapView;
    }

    /**
     * 自定义点击事件的注册
     */
    @Override
    public @android.support.annotation.Nullable
    Map getExportedCustomDirectEventTypeConstants() {

        // registrationName is the handler prop name that React Native looks for on the JS
        // component.
        return MapBuilder.of(
                EVENT_NAME_ONCLICK,
                MapBuilder.of("registrationName", EVENT_NAME_ONCLICK),
                EVENT_MAP_ONCLICK,
                MapBuilder.of("registrationName", EVENT_MAP_ONCLICK)
        );
    }

    @ReactProp(name = "annotation")
    public void stationNavi(MyMapView mapView, @android.support.annotation.Nullable ReadableMap stationInfo) {
        // Nothing happens without a device location and an annotation with non-empty latitude and
        // longitude strings.
        if (MyApplication.getMyLocation() != null && stationInfo != null) {
            if (!TextUtils.isEmpty(stationInfo.getString("latitude")) && !TextUtils.isEmpty(stationInfo.getString("longitude"))) {
                mapView.setStationAnnotation(stationInfo);
                aMap = mapView.getMap();

                // init builds a new RouteSearch each time, with this view as its listener, so
                // route results land in MyMapView.
                init(mapView);
                mStartPoint = new LatLonPoint(MyApplication.getMyLocation().getLatitude(), MyApplication.getMyLocation().getLongitude());
                // Double.valueOf throws NumberFormatException if the strings are not numeric.
                mEndPoint = new LatLonPoint(Double.valueOf(stationInfo.getString("latitude")), Double.valueOf(stationInfo.getString("longitude")));
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
                // Under 1500 m a walking route is planned; otherwise a driving route with mode 0,
                // no waypoints, no avoid areas and an empty avoid road.
                if (getDistance(mStartPoint, mEndPoint) < 1500) {
                    RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
                    mRouteSearch.calculateWalkRouteAsyn(query);
                } else {
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                    mRouteSearch.calculateDriveRouteAsyn(query);
                }
            }
        }
    }

    @ReactProp(name = "stations")
    public void setStationsList(MyMapView mapView, @android.support.annotation.Nullable ReadableArray stationsArray) {
        //1.得到JS传过来的信息目标信息
        if (stationsArray != null && !StringUtils.isEmpty(stationsArray.toString())) {
            // The array is turned into JSON text and parsed into beans; a null or empty result
            // starts no drawing.
            mStationsBean = JSONUtils.getListByJson(stationsArray.toString(), LocationBean.ListBean.class);
            if (mStationsBean != null && mStationsBean.size() != 0) {
                //开个子线程，然后进行一系列的
                doDrwaMarker(mapView);
            }
        }
    }

    /**
     * Builds the markers on a new thread so large lists do not hold up the caller. Every station
     * becomes a RegionItem. The overlay is stored before mAllStationItems, so a setter that sees
     * the item list also sees the overlay.
     */
    private void doDrwaMarker(MyMapView mapView) {
        new Thread() {
            public void run() {
                List<ClusterItem> items = new ArrayList<ClusterItem>();
                for (LocationBean.ListBean stationBean : mStationsBean) {
                    RegionItem regionItem = new RegionItem(stationBean);
                    items.add(regionItem);
                }

                ClusterOverlay overlay = new ClusterOverlay(mapView.getMap(), items,
                        DisplayUtil.dp2px(reactContext, 30), reactContext);
                // Taps on clusters are delivered to the map view.
                overlay.setOnClusterClickListener(mapView);
                mClusterOverlay = overlay;
                mAllStationItems = items;
            }
        }.start();
    }

    @ReactProp(name = "showSlow")
    public void showSlow(MyMapView mapView, @android.support.annotation.Nullable Boolean show) {
        // Before the overlay exists, or when the value is null, the prop is dropped and isShowSlow
        // keeps its old value.
        if (mAllStationItems != null && mAllStationItems.size() != 0 && show != null) {
            // The overlay is called only when the flag changes.
            if (show != isShowSlow) {
                mClusterOverlay.setSelectStation(ClusterOverlay.TYPE_SLOW, show);
            }
            isShowSlow = show;
        }
    }

    @ReactProp(name = "showFast")
    public void showFast(MyMapView mapView, @android.support.annotation.Nullable Boolean show) {

        // Same order as showSlow: check that the overlay is ready, compare with the stored flag,
        // then record the new value.
        if (mAllStationItems != null && mAllStationItems.size() != 0) {
            if (show != isShowFast) {
                mClusterOverlay.setSelectStation(ClusterOverlay.TYPE_FAST, show);
            }
            isShowFast = show;
        }

    }

    @ReactProp(name = "showThird")
    public void showThird(MyMapView mapView, @android.support.annotation.Nullable Boolean show) {
        // Third category follows the same ready-check, compare, then record sequence.
        if (mAllStationItems != null && mAllStationItems.size() != 0) {
            if (show != isShowThird) {
                mClusterOverlay.setSelectStation(ClusterOverlay.TYPE_THIRD, show);
            }
            isShowThird = show;
        }
    }

    @ReactProp(name = "showRoadCondition")
    public void showRoadCondition(MyMapView mapView, @android.support.annotation.Nullable Boolean show) {
        // A null prop counts as off.
        mapView.getMap().setTrafficEnabled(show != null && show);
    }

    @ReactProp(name = "resetLocation")
    public void resetLocation(MyMapView mapView, @android.support.annotation.Nullable Boolean show) {

        // A location of exactly 0,0 is treated as no fix. With a fix the camera moves there at
        // zoom 14; without one it goes to a fixed point at zoom 11. The prop's value is never
        // read, so every time the prop is applied the camera recentres.
        if (mapView.getLocation() != null && (mapView.getLocation().getLatitude() != 0 || mapView.getLocation().getLongitude() != 0)) {
            // Position and zoom are applied as two separate camera moves, centre first.
            mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mapView.getLocation().getLatitude(), mapView.getLocation().getLongitude())));
            mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));
        } else {
            mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.561288, 113.941824)));
            mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(11));
        }


    }

    /**
     * 初始化
     */
    private void init(MyMapView mapView) {

        // Replaces any earlier RouteSearch, so only the newest query's listener is registered
        // through this field.
        mRouteSearch = new RouteSearch(reactContext);
        mRouteSearch.setRouteSearchListener(mapView);
    }
}
