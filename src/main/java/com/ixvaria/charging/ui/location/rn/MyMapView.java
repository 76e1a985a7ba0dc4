/*
 * Hosts an AMap texture map inside a React Native screen: it applies a custom style, runs a
 * one-shot location request to place the camera, and reports map taps and single-station cluster
 * taps to JS as events. A cluster tap on several stations instead zooms the camera to fit them.
 * Driving and walking route-search results clear the map and draw the first returned path.
 * setStationAnnotation must run before a driving result arrives, because the driving overlay reads
 * its "type". onHostDestroy releases the location client and the map.
 */
package com.ixvaria.charging.ui.location.rn;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.util.AttributeSet;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.home.bean.LocationBean;
import com.ixvaria.charging.ui.location.holder.LocationHolder;
import com.ixvaria.charging.ui.location.rn.maputil.DrivingRouteOverlay;
import com.ixvaria.charging.ui.location.rn.maputil.WalkRouteOverlay;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.weight.AmapElement.ClusterClickListener;
import com.ixvaria.charging.weight.AmapElement.ClusterItem;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.List;

/**
 * 自定义地图View
 */
public class MyMapView extends TextureMapView implements AMapLocationListener, RouteSearch.OnRouteSearchListener, ClusterClickListener, LifecycleEventListener {
    //定位
    private AMapLocationClient mLocationClient;
    /**
     * Last location delivered to onLocationChanged, kept even when its error code is non-zero;
     * getLocation returns it.
     */
    private Location myLocation;


    /**
     * Set only by setStationAnnotation; onDriveRouteSearched reads its "type" string when building
     * the driving overlay.
     */
    private ReadableMap stationAnnotation;  //具体哪个一个站点被点击NavigationToStationInput

    private ThemedReactContext mContext;
    //点击站点marker得到的一些缓存信息
    private LocationBean.ListBean mListBean;
    private String mStationId;
    /**
     * Built in onClick as "longitude,latitude", with longitude first, e.g. longitude 120.1 and
     * latitude 30.2 give "120.1,30.2".
     */
    private String mLonLat;   //当前坐标

    //路线规划部分
    private DriveRouteResult mDriveRouteResult;    //驾车路线
    private WalkRouteResult mWalkRouteResult;      //步行路线


    //定义RN容器向js端报告的事件名称，常量
    private static final String EVENT_MAP_ONCLICK = "onMapClicked";
    private static final String EVENT_NAME_ONCLICK = "onAnnotationClicked";


    /**
     * Only this constructor stores the React context, registers for host lifecycle callbacks,
     * applies the map style, starts location and installs the map click listener.
     */
    public MyMapView(ThemedReactContext context) {
        super(context);
        mContext=context;
        mContext.addLifecycleEventListener(this);
        setDefeaultOption();
        // A fresh instance always has a null client here, so initLocation runs on every
        // construction.
        if (mLocationClient == null) {
            initLocation();
        }
        getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LogUtils.e("Jorin 点击了地图任意其他地方");
                onMapClicked();
            }
        });
    }


    //点击地图容器，上报rn
    //定义点击事件catcher
    public void onMapClicked() {
        LogUtils.e("Jorin check rn viewID : "+getId());
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("content", "Jorin hello");
        // The event goes to the JS view whose tag equals getId(); the payload is a fixed "content"
        // string.
        mContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), EVENT_MAP_ONCLICK, writableMap);
    }

    /**
     * These constructors only call super: they apply no style, start no location, install no
     * listeners and leave mContext unset.
     */
    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyMapView(Context context, AMapOptions aMapOptions) {
        super(context, aMapOptions);
    }


    /**
     * 设置地图属性
     */
    private void setDefeaultOption() {
        AMap aMap = getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false); //去除地图缩放控件
        aMap.setMapCustomEnable(true); //打开自定义地图样式
        // The style file path comes from LocationHolder for the asset map_style.data;
        // setMapCustomEnable above switches custom styling on.
        aMap.setCustomMapStylePath(LocationHolder.getAssetsCacheFile(getContext(), "map_style.data")); //设置自定义地图样式文件路径

        //把地图LOGO移出可视区域
        aMap.getUiSettings().setLogoBottomMargin(-50);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_address));
        // Alpha 0 in both colors makes the accuracy circle around the location icon invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        // This interval belongs to the map's own location layer, which runs separately from
        // mLocationClient.
        myLocationStyle.interval(2000); //设置定位周期2000ms

        aMap.setMyLocationStyle(myLocationStyle);

        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mUiSettings.setRotateGesturesEnabled(false);   //禁掉依靠双手旋转
        mUiSettings.setTiltGesturesEnabled(false);    //禁掉依靠双手上下滑动
        // Turns on the map's built-in location layer; onClick later falls back to its
        // getMyLocation value.
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位

    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(mContext);
        // The option requests a single high-accuracy fix with address, over HTTP, with the
        // location cache off.
        mLocationClient.setLocationOption(getDefaultOption());
        mLocationClient.disableBackgroundLocation(true);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        // The result arrives asynchronously in onLocationChanged, which moves the camera.
        mLocationClient.startLocation();
    }


    /**
     * 获取默认定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        // One-shot mode, so onLocationChanged is expected once for each startLocation call.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // setLocationProtocol is static, so it sets the protocol for every client, not just this
        // option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(false);
        return option;
    }

    /**
     * 定位监听
     *
     * @param amapLocation 定位信息对象
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored; any non-null result is stored and published, even when it
        // carries an error.
        if (amapLocation != null) {
            myLocation = amapLocation;
            // Error code 0 is success: the camera centres on the fix at zoom 14.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 14f));
            } else {

                // On failure the camera moves to a fixed coordinate, then zooms to 13 in a
                // separate update.
                getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.561288, 113.941824)));
                getMap().moveCamera(CameraUpdateFactory.zoomTo(13));
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                ToastUtil.showToast(mContext, "定位禁用,请开启定位提高精度");

            }
            // Stored even on failure, so the app-wide location may hold a failed fix; onClick
            // treats latitude and longitude both 0 as unset.
            MyApplication.setMyLocation(amapLocation);
        }
    }

    public Location getLocation() {
        return this.myLocation;
    }

    /**
     * 地图上聚合点的点击回调
     *
     * @param marker       marker
     * @param clusterItems 点击的该点上的聚合点
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        //如果是单一聚合点，就能拿到站点详细信息，才能跳转更详细的内容；否则进入该站点集合内部
        LogUtils.e("Jorinrin 点击了聚合体~");
        // Only a one-item cluster reports a station to JS; any other size zooms to fit the
        // cluster's items.
        if (clusterItems != null && clusterItems.size() == 1) {
            LogUtils.e("Jorinrin 是单个站点，显示信息框");
            mListBean = clusterItems.get(0).getListBean();
            mStationId = mListBean.getStationId();

            // The coordinate comes from the first source that applies: the app-wide location
            // unless both its values are 0, then the map's location layer, then the station's own
            // coordinates.
            if (MyApplication.getMyLocation() != null
                    && (MyApplication.getMyLocation().getLatitude() != 0 || MyApplication.getMyLocation().getLongitude() != 0)) {
                mLonLat = MyApplication.getMyLocation().getLongitude() + "," + MyApplication.getMyLocation().getLatitude();
            } else {
                try {
                    if (getMap().getMyLocation() != null) {
                        mLonLat = getMap().getMyLocation().getLongitude() + "," + getMap().getMyLocation().getLatitude();
                    } else {
                        mLonLat = mListBean.getLgtt() + "," + mListBean.getLatt();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLonLat = mListBean.getLgtt() + "," + mListBean.getLatt();
                }
            }

            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("stationId", mStationId);
            writableMap.putString("coordinate", mLonLat);
            mContext.getJSModule(RCTEventEmitter.class).receiveEvent(getId(), EVENT_NAME_ONCLICK, writableMap);
            // Returning here keeps the zoom-to-bounds branch from running.
            return;

        } else {
            LogUtils.e("Jorinrin ~~~~~~~~~~~~~~~~~~~~~~~~ 2");
            //移动地图显示整个碎片站点;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Every item's position widens the bounds; with padding 0 the outermost stations sit
            // at the screen edges.
            for (ClusterItem clusterItem : clusterItems) {
                builder.include(clusterItem.getPosition());
            }
            LatLngBounds bounds = builder.build();
            getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        }
    }


    /**
     * 驾车结果回调
     *
     * @param result    驾车结果
     * @param errorCode 错误码
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Clearing comes before the error check, so all overlays, including station markers, are
        // gone even when no route is drawn.
        getMap().clear(); //清理地图上的所有覆盖物
        // Only error code 1000 is treated as success; anything else is logged with its code.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first path is drawn; further paths in the result are ignored.
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(mContext, getMap(), drivePath, mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null, stationAnnotation.getString("type"));
                    drivingRouteOverlay.setNodeIconVisibility(false); //设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true); //用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                    LogUtils.e("暂无路径规划结果");
                }
            } else {
                LogUtils.e("暂无路径规划结果");
            }
        } else {
            LogUtils.e("暂无路径规划结果" + " - " + errorCode);
        }
    }

    /**
     * Bus and ride results are ignored and leave the map untouched.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    /**
     * 步行路径规划
     *
     * @param result    步行结果
     * @param errorCode 错误码
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        LogUtils.e("Jorin heihei walk mode");
        // Follows the same steps as the driving callback but needs no stationAnnotation; only the
        // first walking path is drawn.
        getMap().clear(); //清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;
                    final WalkPath walkPath = mWalkRouteResult.getPaths().get(0);
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(mContext, getMap(), walkPath, mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                    LogUtils.e("暂无路径规划结果");
                }
            } else {
                LogUtils.e("暂无路径规划结果");
            }
        } else {
            LogUtils.e("暂无路径规划结果" + " - " + errorCode);
        }
    }


    /**
     * 交互
     */
    public void setStationAnnotation(ReadableMap stationAnnotation) {
        // Setting an annotation locks the map by turning off zoom and scroll gestures; nothing
        // here turns them back on.
        getMap().getUiSettings().setZoomGesturesEnabled(false); //禁止缩放手势
        getMap().getUiSettings().setScrollGesturesEnabled(false); //禁止滑动手势
        this.stationAnnotation = stationAnnotation;
    }

    /**
     * Resume and pause only log; the listener was registered in the ThemedReactContext
     * constructor.
     */
    @Override
    public void onHostResume() {
        //通过ThemedReactContext注册的生命周期回调
        LogUtils.e("Jorin mymapview接受到生命状态变更 onHostResume");
    }

    @Override
    public void onHostPause() {
        LogUtils.e("Jorin mymapview接受到生命状态变更 onHostPause");
    }

    @Override
    public void onHostDestroy() {
        LogUtils.e("Jorin mymapview接受到生命状态变更 onHostDestroy");
        // Removes the listener first so no more host callbacks arrive, then stops and destroys the
        // location client and drops the cached route and annotation.
        mContext.removeLifecycleEventListener(this);
        mLocationClient.stopLocation();//停止定位
        mLocationClient.unRegisterLocationListener(this);
        mLocationClient.onDestroy();
        mLocationClient = null;
        mDriveRouteResult = null;
        stationAnnotation = null;
        getMap().clear();
        // Destroys the map view after clearing it; the map must not be used after this.
        onDestroy();
    }
}
