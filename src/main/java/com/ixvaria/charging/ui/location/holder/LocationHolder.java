/*
 * Runs the map screen of the charging app: a TextureMapView showing stations as clustered markers,
 * a bottom sheet with the details of a tapped station, filter and traffic checkboxes, and the
 * user's location. refreshHolderView sets up views, request protocols, the map and a one-shot
 * location client. Each camera stop at a new zoom clears the filters, and while markers is empty
 * it also requests the stations around the map centre. The reply builds a ClusterOverlay whose
 * clicks come back to onClick. A single-station tap stores mStationId and mLonLat and requests
 * DETAIL, whose reply fills the sheet through updateDetailUI, and the collect button toggles the
 * favourite through COLLECT or CANCLE. Every reply arrives in onSuccess keyed by request id, so
 * ids must stay distinct, and the map view's lifecycle is driven from the activity callback set up
 * in refreshHolderView.
 */
package com.ixvaria.charging.ui.location.holder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.event.CollectEvent;
import com.ixvaria.charging.ui.feedback.activity.FeedBackMainActivity;
import com.ixvaria.charging.ui.home.activity.HomeTariffDetailActivity;
import com.ixvaria.charging.ui.home.bean.LocationBean;
import com.ixvaria.charging.ui.location.activity.ChargingDetailsActivity;
import com.ixvaria.charging.ui.location.activity.ErrorCorrectionActivity;
import com.ixvaria.charging.ui.location.activity.SitePicsActivity;
import com.ixvaria.charging.ui.location.bean.ChargingDetailsBean;
import com.ixvaria.charging.ui.location.bean.ChargingUseNumBean;
import com.ixvaria.charging.ui.location.bean.DataBean;
import com.ixvaria.charging.ui.location.bean.SitePicBeen;
import com.ixvaria.charging.ui.location.bean.StationBean;
import com.ixvaria.charging.ui.location.protocol.CancleCollectProcotol;
import com.ixvaria.charging.ui.location.protocol.ChargingDetailsProcotol;
import com.ixvaria.charging.ui.location.protocol.ChargingUseNumProtocol;
import com.ixvaria.charging.ui.location.protocol.CollectProcotol;
import com.ixvaria.charging.ui.location.protocol.LocationHomeProtocol;
import com.ixvaria.charging.ui.location.protocol.SiteChargeListProcotol;
import com.ixvaria.charging.ui.location.protocol.StationDetailProtocol;
import com.ixvaria.charging.ui.location.rn.StationDetailActivity;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.popupwindow.HomePopupWindow;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.MapNavigationUtils;
import com.ixvaria.charging.utils.PermissionUtil;
import com.ixvaria.charging.utils.StringUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.AmapElement.ClusterClickListener;
import com.ixvaria.charging.weight.AmapElement.ClusterItem;
import com.ixvaria.charging.weight.AmapElement.ClusterOverlay;
import com.ixvaria.charging.weight.AmapElement.RegionItem;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationHolder extends BaseTitleHolder implements
        AMap.OnMarkerClickListener,
        AMap.OnMyLocationChangeListener,
        AMap.OnCameraChangeListener,
        ClusterClickListener, HomePopupWindow.OnItemClickListener,
        AMapLocationListener, AMap.OnMapClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Request ids of loadDetailData, collectSite and the onSuccess switch. They must stay distinct
     * from CHARGINGDETAILS, LOCATIONHOMEPROTOCLO and CHARGINGUSENUMPROTOCOL (1 to 3), which share
     * that switch.
     */
    private static final int CANCLE = 500;
    private static final int CHARGE = 300;
    private static final int COLLECT = 400;
    private static final int DETAIL = 100;
    private static final int PIC = 200;
    public static final int item_grid_num = 15;
    public static final int number_columns = 5;

    @Bind(R.id.map)
    TextureMapView mMapView;
    @Bind(R.id.ll_pin)
    LinearLayout mLlPin;
    @Bind(R.id.iv_breathe)
    ImageView mIvBreathe;

    //充电订单
    @Bind(R.id.ll_charging_hint)
    RelativeLayout mLlChargingHint;
    @Bind(R.id.tv_charging_use_num)
    TextView mTvChargingUseNum;

    //地图相关
    @Bind(R.id.cb_location_traffic)
    CheckBox mCbLocationTraffic;
    @Bind(R.id.cb_location_fast)
    CheckBox mCbLocationFast;
    @Bind(R.id.cb_location_slow)
    CheckBox mCbLocationSlow;
    @Bind(R.id.cb_location_oth)
    CheckBox mCbLocationOth;

    //站点信息
    @Bind(R.id.station_detail)
    LinearLayout station_detail;
    @Bind(R.id.loading_front)
    RelativeLayout loading_front;

    @Bind(R.id.view_home)
    View mViewHome;
    @Bind(R.id.loading_img)
    ImageView loading_img;
    @Bind(R.id.iv_home_location)
    ImageView mIvHomeLocation;

    /**
     * Created in initView. Its HIDDEN state is what onClick, onMapClick and doActivityBackPress
     * test, and entering HIDDEN puts the sheet back into its loading look.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private AMap mAMap;
    private MyLocationStyle mMyLocationStyle;
    /**
     * Latest position from the map's own location updates (onMyLocationChange). The detail screens
     * use it for LONLAT ahead of mLonLat.
     */
    private Location mloc;
    /**
     * Set only by a successful fix from mLocationClient. onClick prefers it over mloc when
     * building mLonLat.
     */
    private AMapLocation myAmapLocation;
    /**
     * Created on the first camera move and reused for every later one. It stays tied to the view
     * given on that first call.
     */
    private ObjectAnimator mAnim;
    private float mDownPosX;
    private float mDownPosY;

    /**
     * Request ids 1 to 3 share the onSuccess switch with DETAIL, PIC, CHARGE, COLLECT and CANCLE.
     */
    private final int CHARGINGDETAILS = 0x01;//点击气泡后的详情请求
    private final int LOCATIONHOMEPROTOCLO = 0x02;//首页
    private final int CHARGINGUSENUMPROTOCOL = 0x03;//首页充电订单次数查询

    /**
     * Zoom of the last camera stop. It starts at 0, so the first stop at any nonzero zoom counts
     * as a zoom change and can trigger the station request.
     */
    private float getZoomB = 0;
    /**
     * True while the camera is at rest. onCameraChange sets it false after the first callback of a
     * move, so jump lifts the pin once per move, and onCameraChangeFinish sets it true again.
     */
    private boolean onCameraStartChange = true;
    /**
     * onCameraChangeFinish requests the station list only while this list is empty.
     * getMarkerOptions adds to it and cleanMarker empties it.
     */
    private List<Marker> markers;
    private HomePopupWindow mPopupWindow;
    private ChargingDetailsProcotol mChargingDetailsProcotol;
    private LocationHomeProtocol mLocationHomeProtocol;
    private ChargingUseNumProtocol mChargingUseNumProtocol;
    /**
     * Rebuilt on each station-list reply. The filter methods treat null or empty as "no station
     * data yet".
     */
    private List<ClusterItem> mAllStationItems;
    private LocationBean mLocationBean;
    /**
     * Replaced by doDrwaMarker on each station-list reply. The filter methods call
     * setSelectStation on it.
     */
    private ClusterOverlay mClusterOverlay;
    private List<Marker> mFastMarkers;
    private List<Marker> mSlowMarkers;

    private AMapLocationClient mLocationClient;

    private StationBean mStationBean;
    private StationDetailProtocol mStationDetailProtocol;
    /**
     * Both start empty. onClick overwrites them before each detail request, and collectSite sends
     * mStationId exactly as last set.
     */
    private String mStationId = "";
    private String mLonLat = "";
    private SiteChargeListProcotol mSiteChargeListProcotol;
    private List<DataBean> dataList;

    private SitePicBeen mSitePicBeen;
    private List<SitePicBeen.List> mPicList = new ArrayList<>();

    /**
     * 站点详情相关控件
     */
    @Bind(R.id.iv_collect)
    ImageView mIvCollect;
    @Bind(R.id.station_label)
    ImageView mIvStationLabel;
    @Bind(R.id.tv_stationName)
    TextView mTvStationName;
    @Bind(R.id.tv_collect)
    TextView mTvCollect;
    @Bind(R.id.tv_addr)
    TextView mTvAddr;
    @Bind(R.id.tv_station_dist)
    TextView mTvStationDist;
    @Bind(R.id.tv_labelType)
    TextView mTvLabelType;
    @Bind(R.id.tv_priceType)
    TextView mTvPriceType;
    @Bind(R.id.tv_interfaceType)
    TextView mTvInterfaceType;
    @Bind(R.id.tv_stationPublicType)
    TextView mTvStationPublicType;
    @Bind(R.id.tv_availableNum)
    TextView mTvAvailableNum;
    @Bind(R.id.tv_current_price)
    TextView mTvCurrentPrice;
    @Bind(R.id.tv_current_service_price)
    TextView mTvCurrentServicePrice;
    @Bind(R.id.layout_label)
    LinearLayout mLayoutLabel;
    @Bind(R.id.tv_third)
    TextView mTvThirdLabel;
    /**
     * Starts false. updateDetailUI sets it from the server, COLLECT and CANCLE replies flip it,
     * and collectSite reads it to pick which request to send.
     */
    private boolean mIsFavorite;// 记录站点收藏状态
    private CollectProcotol mCollectProcotol;
    private CancleCollectProcotol mCancleCollectProcotol;


    /**
     * Passes the fragment to the base holder and also keeps it in mFragment, which is used for the
     * activity, context and popup.
     */
    public LocationHolder(BaseFragment fragment) {
        super(fragment);
        mFragment = fragment;
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.fragment_location);
    }

    /**
     * Setup entry point. initView runs first so the sheet exists and is hidden before any click
     * can reach it. The map is configured only when mAMap is null and the location client is
     * created only when mLocationClient is null, so repeated calls do not redo map setup or start
     * a second client. The protocols, popup and activity callback are created again on every call.
     */
    @Override
    public void refreshHolderView(Object data) {

        initView();
        initSiteProtocol();

        /**
         * 站点收藏相关
         */
        mCollectProcotol = new CollectProcotol();
        mCancleCollectProcotol = new CancleCollectProcotol();

        mCbLocationTraffic.setOnCheckedChangeListener(this);
        mCbLocationFast.setOnCheckedChangeListener(this);
        mCbLocationSlow.setOnCheckedChangeListener(this);
        mCbLocationOth.setOnCheckedChangeListener(this);


        // Only VIP users see the order counter. The CHARGINGUSENUMPROTOCOL reply writes the count
        // into mTvChargingUseNum.
        if (UserData.isVip()) {
            mLlChargingHint.setVisibility(View.VISIBLE);
            loadChargingUseNum();
        } else {
            mLlChargingHint.setVisibility(View.GONE);
        }

        //数据基础配置
        mLocationHomeProtocol = new LocationHomeProtocol();
        // The popup is dismissed in the onDestroy forwarding below, and its item clicks arrive in
        // setOnItemClick.
        mPopupWindow = new HomePopupWindow(mFragment.getActivity());
        mChargingDetailsProcotol = new ChargingDetailsProcotol();
        mPopupWindow.setOnItemClickListener(this);

        // Kept across calls so markers already tracked are not lost on a repeated refresh.
        if (markers == null) {
            markers = new ArrayList<>();
        }

        if (mAMap == null) {
            //初始化地图控制器对象
            mAMap = mMapView.getMap();
            mAMap.setMapCustomEnable(true);// 开启自定义地图
            // The style file is copied out of assets into the cache directory on every first map
            // setup, and the map is given the cache path.
            mAMap.setCustomMapStylePath(getAssetsCacheFile(mFragment.getContext(), "map_style.data")); // 自定义地图样式文件路径
            mAMap.getUiSettings().setLogoBottomMargin(-50);//隐藏水印
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            setUpMap();
        }
        // Runs on every call, outside the mAMap check, so the map view always receives the
        // activity's saved state.
        mMapView.onCreate(mActivity.getSavedInstanceState());

        mAMap.setOnMapClickListener(this);

        // Forwards activity lifecycle to the map view: start resumes it, stop pauses it, and
        // destroy destroys it and dismisses the popup. Without this the map view would not resume
        // drawing or release its resources.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            protected void onSaveInstanceState(Bundle outState) {
                super.onSaveInstanceState(outState);
                mMapView.onSaveInstanceState(outState);
            }

            @Override
            protected void onStart() {
                super.onStart();
                mMapView.onResume();
            }

            @Override
            protected void onStop() {
                super.onStop();
                mMapView.onPause();
            }

            protected void onDestroy() {
                super.onDestroy();
                mMapView.onDestroy();
                mPopupWindow.dismiss();
            }
        });


        /**
         * 初始化定位
         */
        if (null == mLocationClient) {
            // Only the first call creates and starts the client. Later refreshes rely on the map's
            // own location updates for mloc.
            initLocation();
        }
    }


    /**
     * 将assets中的地图样式文件复制到缓存目录
     *
     * @param context
     * @param fileName
     * @return 缓存文件的绝对路径
     */
    public static String getAssetsCacheFile(Context context, String fileName) {


        // The cache file keeps the asset's name, and each call overwrites it.
        File cacheFile = new File(context.getCacheDir(), fileName);
        try {
            // Copies in 1 KB chunks until read returns 0 or -1. The finally blocks close both
            // streams even if a write throws. On IOException the trace is printed and the path is
            // still returned, so the caller gets a path whether or not the copy finished.
            InputStream inputStream = context.getAssets().open(fileName);
            try {
                FileOutputStream outputStream = new FileOutputStream(cacheFile);
                try {
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, len);
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cacheFile.getAbsolutePath();
    }

    /**
     * 站点详情相关接口
     */
    private void initSiteProtocol() {
        //站点详情
        mStationDetailProtocol = new StationDetailProtocol();
        //站点充电桩列表
        mSiteChargeListProcotol = new SiteChargeListProcotol();
    }

    /**
     * Request id DETAIL, whose reply updateDetailUI handles. It sends mStationId and
     * mLonLat as last set by onClick.
     */
    private void loadDetailData() {
        mStationDetailProtocol.setPostParams(mStationDetailProtocol.getParams(mStationId, mLonLat));
        // Same loadData form as the station-list and order-count requests. The reply goes to
        // updateDetailUI through the DETAIL case.
        loadData(DETAIL, mStationDetailProtocol, 1, false);
    }

    private void initView() {

        // The sheet is found in the holder's inflated view, so setContentView must already have
        // run.
        View bottomSheet = mHolderView.findViewById(R.id.station_bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Hiding the sheet shows the spinner and makes the detail panel invisible. The next
        // station therefore shows the spinner until updateDetailUI swaps them back.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        loading_front.setVisibility(View.VISIBLE);
                        station_detail.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Starts hidden, which also runs the callback above and puts the sheet in its loading
        // look.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Loads the my_loading drawable into loading_img. A max loop count of -1 makes an animated
        // drawable loop forever, and the overrides only call super.
        Glide.with(mActivity).load(R.drawable.my_loading).into(new GlideDrawableImageViewTarget(loading_img, -1) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onStop() {
                super.onStop();
            }
        });
    }

    /**
     * 每次启动判断是否登陆隐藏充电订单显示
     */
    public void refreshData() {
        // Unlike refreshHolderView, this also needs a non-empty token before it requests the order
        // count. A missing token or a non-VIP user just hides the counter.
        if (StringUtils.isEmpty(UserData.getToken()) || !UserData.isVip()) {
            mLlChargingHint.setVisibility(View.GONE);
        } else {
            mLlChargingHint.setVisibility(View.VISIBLE);
            loadChargingUseNum();
        }
    }

    //充电订单
    private void loadChargingUseNum() {
        // The protocol is created once and reused. Only its post parameters change between calls.
        if (mChargingUseNumProtocol == null) {
            mChargingUseNumProtocol = new ChargingUseNumProtocol();
        }
        // The current token is sent on each call, so a user change after login is reflected.
        mChargingUseNumProtocol.setPostParams(mChargingUseNumProtocol.getParams(UserData.getToken()));
        loadData(CHARGINGUSENUMPROTOCOL, mChargingUseNumProtocol, 1, false);
    }


    private void initLocation() {
        // The application context keeps the client from referring to the activity. The listener is
        // this holder, so the fix arrives in onLocationChanged.
        mLocationClient = new AMapLocationClient(mActivity.getApplicationContext());
        mLocationClient.setLocationOption(getDefaultOption());
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    private AMapLocationClientOption getDefaultOption() {
        // High accuracy, network first, address lookup and Wi-Fi scan are on, with a 30 s request
        // timeout. Once-location is set, so the client delivers a single fix per startLocation.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//不设置gps优先
        mOption.setHttpTimeOut(30000);//网络请求超时时间为30秒
        mOption.setInterval(2000);//定位间隔为2秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(true);//单次定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        // setLocationProtocol is static, so it applies to every AMapLocationClientOption in the
        // process, not only this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求使用HTTP协议
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(false); //不使用缓存定位
        return mOption;
    }

    /**
     * 定位回调函数，定位成功时移动地图到当前位置
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // An error code of 0 means success: the camera centres on the fix at zoom 14. Any other
        // code moves the camera to a fixed fallback coordinate at zoom 13, logs the code and shows
        // a toast. A null location changes nothing.
        if (aLocation != null) {
            if (aLocation.getErrorCode() == 0) {
                // Kept only on success, so after a failure onClick falls back to mloc or to the
                // station's coordinates.
                myAmapLocation = aLocation;
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aLocation.getLatitude(), aLocation.getLongitude()), 14));
            } else {
                //定位失败则移到默认位置
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.561288, 113.941824)));
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(13));
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aLocation.getErrorCode() + ", errInfo:"
                        + aLocation.getErrorInfo());
                showToast("定位禁用,请开启定位提高精度");
            }
        }
    }

    /**
     * 初始化AMap对象
     */
    private void setUpMap() {
        //设置点击监听
        mAMap.setOnMarkerClickListener(this);
        //使用定位设置这个监听
        mAMap.setOnMyLocationChangeListener(this);
        //地图移动后的回调方法
        mAMap.setOnCameraChangeListener(this);
        //自定义系统定位蓝点
        mMyLocationStyle = new MyLocationStyle();
        //定位蓝点模式及图标
        mMyLocationStyle.myLocationType(5);
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.home_address));
        // Alpha 0 for both the stroke and the fill makes the accuracy circle invisible, leaving
        // only the home_address icon.
        mMyLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        mMyLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //自定义定位蓝点的频率
        mMyLocationStyle.interval(2000);

        mAMap.setMyLocationStyle(mMyLocationStyle);
        // The default location button is hidden, and rotate and tilt gestures are off so the map
        // stays flat and north-up.
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        mAMap.getUiSettings().setRotateGesturesEnabled(false);//屏蔽旋转手势
        mAMap.getUiSettings().setTiltGesturesEnabled(false);//屏蔽倾斜手势

        // Starts the map's own location updates, which feed onMyLocationChange and mloc. These run
        // apart from mLocationClient.
        mAMap.setMyLocationEnabled(true);//显示定位蓝点并进行定位
    }

    /**
     * Called from ClusterOverlay. A cluster holding exactly one station opens the sheet in its
     * collapsed state if it was hidden and requests that station's details. Any other cluster
     * zooms the camera to fit all of its items.
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> items) {
        if (items != null && items.size() == 1) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            // Kept for the station_detail tap and the popup items, which read the station id and
            // coordinates from it.
            mListBean = items.get(0).getListBean();

            //站点详情请求所需数据
            mStationId = mListBean.getStationId();
            // Coordinates for the detail request come from the one-shot fix first, then the map's
            // latest location, then the station's own position. The format is longitude then
            // latitude: longitude 120.5 and latitude 30.25 give "120.5,30.25".
            if (null != myAmapLocation) {
                mLonLat = myAmapLocation.getLongitude() + "," + myAmapLocation.getLatitude();
            } else {
                try {
                    if (null != mloc) {
                        mLonLat = mloc.getLongitude() + "," + mloc.getLatitude();
                    } else {
                        mLonLat = mListBean.getLgtt() + "," + mListBean.getLatt();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLonLat = mListBean.getLgtt() + "," + mListBean.getLatt();
                }
            }
            loadDetailData();
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem clusterItem : items) {
                builder.include(clusterItem.getPosition());
            }
            LatLngBounds latLngBounds = builder.build();
            // A padding of 0 fits the bounds of all the cluster's stations edge to edge. The next
            // camera stop may then change zoom and run the logic in onCameraChangeFinish.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on the empty map hides a shown sheet, which also resets it to its loading look
        // through the sheet callback.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void setOnItemClick(View v) {
        // Handles the popup's items. Both use mListBean from the last single-station tap.
        switch (v.getId()) {
            case R.id.id_pop_layout:
                //站点详情
                String stationId = mListBean.getStationId();
                HashMap<String, String> map = new HashMap<>();
                map.put("STATIONID", stationId);
                //将经度与纬度发送给目标
                map.put("LONLAT", mloc != null ? mloc.getLongitude() + "," + mloc.getLatitude() : mLonLat);
                startActivity(map, ChargingDetailsActivity.class);
                break;

            case R.id.iv_navigation:
                //导航跳转
                MapNavigationUtils.openMapNavigation(mActivity, mListBean.getLatt(), mListBean.getLgtt());
                break;
        }
    }

    private LocationBean.ListBean mListBean;

    @OnClick({R.id.ll_navi, R.id.station_detail, R.id.iv_home_location,
            R.id.ll_charging_hint, R.id.ll_collect})
    public void onViewClicked(View view) {
        // Dispatches by view id. The binder wires clicks from ll_navi, station_detail,
        // iv_home_location, ll_charging_hint and ll_collect to this method.
        switch (view.getId()) {
            case R.id.iv_home_location:
                //地图回到定位中点
                boolean hasPermission = PermissionUtil.checkLocationLPermission(mActivity);
                if (mloc != null && hasPermission) {
                    if (mloc.getLatitude() == 0 && mloc.getLongitude() == 0) {
                        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.561288, 113.941824)));
                        mAMap.moveCamera(CameraUpdateFactory.zoomTo(11));
                        showToast("暂时无法获取到定位信息");
                    } else {
                        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mloc.getLatitude(), mloc.getLongitude())));
                        mAMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                    }
                } else {
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.561288, 113.941824)));
                    showToast("地图功能需要定位权限，请授权");

                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The data URI names this app's package, so the settings screen opens on this
                    // app's own details page.
                    localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                    startActivity(localIntent);
                }
                break;
            case R.id.ll_tariff_detail:
                //跳转电价详情
                startActivity(HomeTariffDetailActivity.class);
                break;
            case R.id.ll_navi:
                //导航跳转
                if (null != mStationBean) {
                    LogUtils.e("Orin" + " daohang log." + mStationBean.getLatitude() + ", " + mStationBean.getLongitude());
                }
                // The station's coordinates are strings, and both must be non-empty before
                // Double.valueOf, which throws on empty text.
                if (null != mStationBean && !TextUtils.isEmpty(mStationBean.getLatitude()) && !TextUtils.isEmpty(mStationBean.getLongitude())) {
                    MapNavigationUtils.openMapNavigation(mActivity, Double.valueOf(mStationBean.getLatitude()), Double.valueOf(mStationBean.getLongitude()));
                } else {
                    showToast("站点信息有误，无法导航");
                }
                break;
            case R.id.ll_collect:
                //收藏按钮
                if (UserData.getToken().isEmpty()) {
                    startActivity(LoginNewActivity.class);
                } else {
                    collectSite();
                }
                break;
            case R.id.station_detail:
                //站点详情
                MobclickAgent.onEvent(mActivity, "44");
                String stationId = mListBean.getStationId();
                HashMap<String, String> map = new HashMap<>();
                map.put("STATIONID", stationId);
                //将经度与纬度发送给目标
                map.put("LONLAT", mloc != null ? mloc.getLongitude() + "," + mloc.getLatitude() : mLonLat);
                startActivity(map, StationDetailActivity.class);
                break;

            case R.id.ll_image_show:
                HashMap<String, String> imageMap = new HashMap<>();
                // Uses mStationId from the last cluster tap, not mListBean.
                imageMap.put("STATIONID", mStationId);
                startActivity(imageMap, SitePicsActivity.class);
                break;

            case R.id.ll_feed_back:
                if (UserData.getToken().isEmpty()) {
                    startActivity(LoginNewActivity.class);
                } else {
                    HashMap<String, String> feedBackMap = new HashMap<>();
                    // Without station details the feedback screen still opens, only without a
                    // STANAME entry.
                    if (null != mStationBean) {
                        feedBackMap.put("STANAME", StringUtils.isEmpty(mStationBean.getStationName()) ? "" : mStationBean.getStationName());
                    }
                    startActivity(feedBackMap, FeedBackMainActivity.class);
                }
                break;

            case R.id.tv_error_correction:
                if (UserData.getToken().isEmpty()) {
                    startActivity(LoginNewActivity.class);
                } else {
                    // Nothing opens until station details have loaded. Missing address and name
                    // become "--", and a null or empty stop fee becomes a fixed notice text.
                    if (null != mStationBean) {
                        HashMap<String, String> correctMap = new HashMap<>();
                        correctMap.put("STADIS", StringUtils.isEmpty(mStationBean.getAddr()) ? "--" : mStationBean.getAddr());
                        correctMap.put("CONTENT", null == mStationBean.getStopFee() || mStationBean.getStopFee().equals("") ? "以场站方公告为准" : mStationBean.getStopFee());
                        correctMap.put("STANAME", StringUtils.isEmpty(mStationBean.getStationName()) ? "--" : mStationBean.getStationName());

                        startActivity(correctMap, ErrorCorrectionActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Also stored in MyApplication so other screens can read the latest position.
        mloc = location;
        MyApplication.setMyLocation(mloc);
    }

    /**
     * Called repeatedly while the camera moves. The breathing animation only restarts after it
     * ends, and the pin lifts only on the first callback of a move.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        rotateyAnimRun(mIvBreathe);
        jump(mLlPin);
        onCameraStartChange = false;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Drops the pin back and marks the camera at rest, so the next move can lift it again.
        onCameraStartChange = true;
        fail(mLlPin);

        // Only a zoom change counts. Going from zoom 14 to 15 unchecks the three type filters,
        // records 15, and requests stations around the new centre if markers is empty, while a pan
        // that stays at 15 does nothing here. setChecked(false) on a box that is already unchecked
        // does not call onCheckedChanged.
        if (getZoomB != cameraPosition.zoom) {
            mCbLocationFast.setChecked(false);
            mCbLocationSlow.setChecked(false);
            mCbLocationOth.setChecked(false);
            getZoomB = cameraPosition.zoom;
            if (markers.isEmpty()) {
                // Only the location parameter is filled, as "longitude,latitude" of the camera
                // target. All other parameters are empty strings.
                mLocationHomeProtocol.setPostParams(mLocationHomeProtocol.
                        getParams("", "", cameraPosition.target.longitude + "," + cameraPosition.target.latitude, "", "", "", "", "", ""));
                loadData(LOCATIONHOMEPROTOCLO, mLocationHomeProtocol, 1, false);
            }
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Returning true consumes the marker click, so the map skips its default handling such as
        // centring on the marker.
        return true;
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void rotateyAnimRun(final View view) {
        // Scales 1, 1.5, 1, 0.5 and back to 1 over 1500 ms. The update listener applies each value
        // to both axes of the view.
        if (mAnim == null) {
            mAnim = ObjectAnimator.ofFloat(view, "lsw", 1f, 1.5f, 1f, 0.5f, 1f).setDuration(1500);
            mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cVal = (Float) animation.getAnimatedValue();
                    view.setScaleX(cVal);
                    view.setScaleY(cVal);
                }
            });
        }
        // The isStarted guard stops the many onCameraChange calls of one move from restarting the
        // cycle in the middle.
        if (!mAnim.isStarted()) {
            mAnim.start();
        }
    }

    private void jump(View view) {
        // Lifts the view 50 px and scales it to 1.1 over 300 ms, only on the first callback of a
        // camera move.
        if (onCameraStartChange) {
            ObjectAnimator animatorTY = ObjectAnimator.ofFloat(view, "translationY", new float[]{0f, -50f}).setDuration(300);
            ObjectAnimator animatorSc = ObjectAnimator.ofFloat(view, "lsw", 1f, 1.1f).setDuration(300);
            animatorSc.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float val = (Float) animation.getAnimatedValue();
                    view.setScaleX(val);
                    view.setScaleY(val);
                }
            });
            animatorTY.start();
            animatorSc.start();
        }
    }

    private void fail(View view) {
        // The reverse of jump: from -50 px and 1.1 back to 0 and 1. It runs on every camera stop,
        // whether or not the pin was lifted.
        ObjectAnimator animatorTY = ObjectAnimator.ofFloat(view, "translationY", new float[]{-50f, 0f}).setDuration(300);
        ObjectAnimator animatorSc = ObjectAnimator.ofFloat(view, "lsw", 1.1f, 1f).setDuration(300);
        animatorSc.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (Float) animation.getAnimatedValue();
                view.setScaleX(val);
                view.setScaleY(val);
            }
        });
        animatorTY.start();
        animatorSc.start();
    }

    @Override
    protected void onSuccess(int requestId, ResultBean resultBean) {
        // The base class sees every reply first. A result that is not a success skips the switch
        // and only shows the server's exception text, whatever the request id.
        super.onSuccess(requestId, resultBean);
        if (resultBean.isSuccess()) {
            switch (requestId) {
                case CHARGINGDETAILS:
                    ChargingDetailsBean chargingDetailsBean = JSONUtils.getObjectByJson(resultBean.getData(), ChargingDetailsBean.class);
                    // The popup is refreshed with the new data each time but shown only if hidden,
                    // anchored to the bottom centre of the screen.
                    mPopupWindow.setData(chargingDetailsBean);
                    if (!mPopupWindow.isShowing()) {
                        mPopupWindow.showAtLocation(mLlPin, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;
                case LOCATIONHOMEPROTOCLO:
                    // Each station-list reply replaces mLocationBean and builds a new cluster
                    // overlay from it.
                    mLocationBean = JSONUtils.getObjectByJson(resultBean.getData(), LocationBean.class);
                    doDrwaMarker();
                    break;

                case CHARGINGUSENUMPROTOCOL:
                    ChargingUseNumBean chargingUseNumBean = JSONUtils.getObjectByJson(resultBean.getData(), ChargingUseNumBean.class);
                    mTvChargingUseNum.setText(chargingUseNumBean.getOrderNum());
                    break;
                //最新的站点详情
                case DETAIL:
                    updateDetailUI(resultBean);
                    break;


                // Replies for PIC and CHARGE are accepted without any UI change.
                case PIC:
                case CHARGE:

                    break;

                case COLLECT:
                    // After collecting, the icon and text switch to the "cancel" state. The
                    // CollectEvent lets other subscribers update their copy of the favourite.
                    mIsFavorite = true;
                    mIvCollect.setImageResource(R.mipmap.n_icon_uncolle);
                    mTvCollect.setText("取消收藏");
                    showToast("收藏成功");
                    EventBus.getDefault().post(new CollectEvent(true));
                    break;

                case CANCLE:
                    // Mirrors COLLECT: the flag goes false, the icon and text go back to
                    // "collect", and subscribers are told.
                    mIsFavorite = false;
                    mIvCollect.setImageResource(R.mipmap.n_icon_colle);
                    mTvCollect.setText("收藏");
                    EventBus.getDefault().post(new CollectEvent(false));
                    showToast("已经取消收藏");
                    break;
            }

        } else {
            showToast(resultBean.getExceptionDesc());
        }
    }

    private void updateDetailUI(ResultBean resultBean) {
        // If the data parses to null the sheet stays in its loading look, and mIsFavorite and the
        // old mStationBean fields are left as they were.
        mStationBean = JSONUtils.getObjectByJson(resultBean.getData(), StationBean.class);

        if (null != mStationBean) {
            mIsFavorite = mStationBean.isFavorite();
            mIvCollect.setImageResource(mIsFavorite ? R.mipmap.n_icon_uncolle : R.mipmap.n_icon_colle);
            mTvCollect.setText(mIsFavorite ? "取消收藏" : "收藏");

            mTvStationName.setText(mStationBean.getStationName());
            // A third-party station hides the label row and shows the third-party text. Its icon
            // is label_other, while other stations get label_fast for station type "10" and
            // label_slow for any other type.
            if (mStationBean.isThirdParty()) {
                mLayoutLabel.setVisibility(View.INVISIBLE);
                mTvThirdLabel.setVisibility(View.VISIBLE);
            } else {
                mLayoutLabel.setVisibility(View.VISIBLE);
                mTvThirdLabel.setVisibility(View.INVISIBLE);
            }
            if (!mStationBean.isThirdParty()) {
                if ("10".equals(mStationBean.getStationType()))
                    mIvStationLabel.setImageResource(R.mipmap.label_fast);
                else
                    mIvStationLabel.setImageResource(R.mipmap.label_slow);
            } else {
                mIvStationLabel.setImageResource(R.mipmap.label_other);
            }
            mTvAvailableNum.setText(mStationBean.getAvailableNum() + "");
            // Label type 1 shows one text and every other value shows the other.
            if (mStationBean.getLabelType() == 1) {
                mTvLabelType.setText("通用型");
            } else {
                mTvLabelType.setText("纯电动");
            }
            // Price types 1 and 4 show the unified-price text, 2, 5 and 6 show peak-flat-valley,
            // and any other value shows "not yet priced".
            switch (mStationBean.getPriceType()) {
                case 1://普通电价
                    mTvPriceType.setText("统一电价");
                    break;
                case 2://峰平谷
                    mTvPriceType.setText("峰平谷");
                    break;
                case 4:
                    mTvPriceType.setText("统一电价");
                    break;
                case 5://峰平谷
                    mTvPriceType.setText("峰平谷");
                    break;
                case 6://峰平谷
                    mTvPriceType.setText("峰平谷");
                    break;
                default:
                    mTvPriceType.setText("暂未定价");
                    break;
            }

            mTvStationPublicType.setText(mStationBean.getLabel());
            mTvAddr.setText(mStationBean.getAddr());
            // The distance is divided by 1000 and printed with exactly one decimal and at least
            // one integer digit: 1234 gives "1.2km" and 12 gives "0.0km".
            DecimalFormat decimalFormat = new DecimalFormat("######0.0");//格式化小数
            mTvStationDist.setText(decimalFormat.format(mStationBean.getStationDist() / 1000.0) + "km");
            // Without a current price rule both prices show "--" placeholders instead of numbers.
            if (null == mStationBean.getCurrentPriceRule()) {
                mTvCurrentPrice.setText("电价--元/度");
                mTvCurrentServicePrice.setText(" 服务费--元/度");
            } else {
                mTvCurrentPrice.setText("电价" + mStationBean.getCurrentPriceRule().getPrice() + "元/度");
                mTvCurrentServicePrice.setText(" 服务费" + mStationBean.getCurrentPriceRule().getServicePrice() + "元/度");
            }
            // The detail panel and the spinner swap only once the data is filled in, which undoes
            // what the sheet's HIDDEN callback set.
            station_detail.setVisibility(View.VISIBLE);
            loading_front.setVisibility(View.INVISIBLE);
        }

    }

    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 11 dp at density 1.5 gives 16.5 + 0.5 = 17.0, which becomes
        // 17.
        return (int) (dpValue * scale + 0.5f);
    }

    private void doDrwaMarker() {
        // Work runs on a new thread. It wraps each station of mLocationBean in a RegionItem,
        // builds a ClusterOverlay with a 30 dp size converted to pixels, then registers this
        // holder for cluster clicks, so onClick only fires once the overlay is set up.
        new Thread() {
            @Override
            public void run() {
                mAllStationItems = new ArrayList<ClusterItem>();
                for (LocationBean.ListBean bean : mLocationBean.getList()) {
                    RegionItem clusterItem = new RegionItem(bean);
                    mAllStationItems.add(clusterItem);
                }
                //添加聚合点
                mClusterOverlay = new ClusterOverlay(mAMap, mAllStationItems,
                        dp2px(mFragment.getContext(), 30),
                        mFragment.getContext());
                mClusterOverlay.setOnClusterClickListener(LocationHolder.this);
            }
        }.start();
    }

    public void getMarkerOptions(LocationBean.ListBean bean) {
        // Adds one non-draggable marker per station, with the bean attached as the marker's
        // object. Station type "10" gets the fast icon and any other type the slow icon.
        MarkerOptions oo = new MarkerOptions();
        oo.draggable(false);
        LatLng latLng = new LatLng(bean.getLatt(), bean.getLgtt());
        oo.position(latLng);
        if ("10".equals(bean.getStationType())) {
            oo.icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_fast));
        } else if ("20".equals(bean.getStationType())) {
            oo.icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_slow));
        } else {
            oo.icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_slow));
        }
        Marker marker = mAMap.addMarker(oo);
        marker.setObject(bean);

        // Three 400 ms scale steps, 0 to 1.2, 1.2 to 0.8 and 0.8 to 1.0, go into one set so the
        // marker pops in.
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(0, 1.2f, 0, 1.2f);
        scaleAnimation1.setDuration(400);

        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.2f, 0.8f, 1.2f, 0.8f);
        scaleAnimation2.setDuration(400);

        ScaleAnimation scaleAnimation3 = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f);
        scaleAnimation3.setDuration(400);
        com.amap.api.maps.model.animation.AnimationSet animationSet = new AnimationSet(true);

        animationSet.addAnimation(scaleAnimation1);
        animationSet.addAnimation(scaleAnimation2);
        animationSet.addAnimation(scaleAnimation3);
        marker.setAnimation(animationSet);
        marker.startAnimation();

        // Only types "10" and "20" go into the fast or slow lists, created on first use. Every
        // marker goes into markers.
        if ("10".equals(bean.getStationType())) {
            if (mFastMarkers == null) {
                mFastMarkers = new ArrayList<>();
            }
            mFastMarkers.add(marker);
        } else if ("20".equals(bean.getStationType())) {
            if (mSlowMarkers == null) {
                mSlowMarkers = new ArrayList<>();
            }
            mSlowMarkers.add(marker);
        }
        markers.add(marker);
    }

    /**
     * 删除标记
     */
    private void cleanMarker() {
        // Each marker is removed from the map and destroyed, then the list is cleared. An empty
        // markers list lets the next zoom change request stations again.
        for (Marker ma : markers) {
            ma.remove();
            ma.destroy();
        }
        markers.clear();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The traffic box turns the map's traffic layer on or off while a map exists. Each type
        // box passes its checked state to its isShow method.
        switch (buttonView.getId()) {
            case R.id.cb_location_traffic:
                if (mCbLocationTraffic.isChecked()) {
                    if (mAMap != null) {
                        mAMap.setTrafficEnabled(true);
                    }
                } else {
                    if (mAMap != null) {
                        mAMap.setTrafficEnabled(false);
                    }
                }
                break;
            case R.id.cb_location_fast:
                if (mCbLocationFast.isChecked()) {
                    isShowFastMarker(true);
                } else {
                    isShowFastMarker(false);
                }
                break;
            case R.id.cb_location_slow:
                if (mCbLocationSlow.isChecked()) {
                    isShowSlowMarker(true);
                } else {
                    isShowSlowMarker(false);
                }
                break;
            case R.id.cb_location_oth:
                if (mCbLocationOth.isChecked()) {
                    isShowOthMarker(true);
                } else {
                    isShowOthMarker(false);
                }
                break;
        }
    }

    private void isShowFastMarker(boolean isShowFast) {
        // With no station data this shows a toast and returns, so the box stays checked while the
        // overlay is untouched.
        if (mAllStationItems == null || mAllStationItems.size() == 0) {
            showToast("尚未获取到站点信息");
            return;
        }
        if (isShowFast) {
            // The flag passed is the inverse of the checked state.
            mClusterOverlay.setSelectStation(ClusterOverlay.TYPE_FAST, false);
        } else {
            mClusterOverlay.setSelectStation(ClusterOverlay.TYPE_FAST, true);
        }
    }

    private void isShowSlowMarker(boolean isShowSlow) {
        // The same guard and inverted flag as isShowFastMarker, for slow stations.
        if (mAllStationItems == null || mAllStationItems.size() == 0) {
            showToast("尚未获取到站点信息");
            return;
        }
        if (isShowSlow) {
            mClusterOverlay.setSelectStation(ClusterOverlay.TYPE_SLOW, false);
        } else {
            mClusterOverlay.setSelectStation(ClusterOverlay.TYPE_SLOW, true);
        }
    }

    private void isShowOthMarker(boolean isShowOth) {
        // The same guard and inverted flag, for third-party stations.
        if (mAllStationItems == null || mAllStationItems.size() == 0) {
            showToast("尚未获取到站点信息");
            return;
        }
        if (isShowOth) {
            mClusterOverlay.setSelectStation(ClusterOverlay.TYPE_THIRD, false);
        } else {
            mClusterOverlay.setSelectStation(ClusterOverlay.TYPE_THIRD, true);
        }
    }


    /**
     * responds to the back-btn press in Activity
     */
    public int doActivityBackPress() {
        // Returns 1 when it used the press to hide a visible sheet. It returns 0 when the sheet
        // was already hidden, leaving the press to the caller.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return 1;
        }
        return 0;
    }


    /**
     * 站点收藏操作
     */
    private void collectSite() {
        // Chooses cancel or collect from mIsFavorite. CANCLE and COLLECT route each reply to the
        // onSuccess branch that flips mIsFavorite.
        if (mIsFavorite) {
            mCancleCollectProcotol.setPostParams(mCancleCollectProcotol.getParams(mStationId));
            // This request and the one below use the three-argument form of loadData, unlike the
            // detail and list requests.
            loadData(CANCLE, mCancleCollectProcotol, 1);
        } else {
            mCollectProcotol.setPostParams(mCancleCollectProcotol.getParams(mStationId));
            loadData(COLLECT, mCollectProcotol, 1);
        }
    }
}
