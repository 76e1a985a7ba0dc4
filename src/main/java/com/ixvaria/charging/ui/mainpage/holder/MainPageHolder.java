/*
 * Runs the main charging page. After the holder inflates its layout, refreshHolderView creates the
 * request protocols, starts a one-shot location fix and requests banner ads. The location result,
 * or the default coordinates when the fix fails, triggers the nearby-station request. onSuccess
 * and onError use the request-type constant to fill up to five station cards, rebuild the banner,
 * or close the pull-to-refresh, and a pull reruns both loads. Taps on the search box, action rows,
 * banner images and station cards send analytics events and click-count requests, then open other
 * screens. Fragment hooks start and stop banner autoplay and release the location client.
 */
package com.ixvaria.charging.ui.mainpage.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.location.activity.ChargingFiltrateActivity;
import com.ixvaria.charging.ui.location.activity.HomeSearchActivity;
import com.ixvaria.charging.ui.location.bean.HomeStationListBean;
import com.ixvaria.charging.ui.location.bean.HomeStationListBean.ListBean;
import com.ixvaria.charging.ui.location.protocol.HomeStationListProtocol;
import com.ixvaria.charging.ui.location.rn.StationDetailActivity;
import com.ixvaria.charging.ui.login.activity.LoginNewActivity;
import com.ixvaria.charging.ui.mainpage.protocol.CountClickProtocol;
import com.ixvaria.charging.ui.qrcode.bean.ChargingInBean;
import com.ixvaria.charging.ui.qrcode.protocol.ChargingInProtocol;
import com.ixvaria.charging.ui.reactnative.bydauthen.bean.CarplatListBean;
import com.ixvaria.charging.ui.reactnative.bydauthen.protocol.GetCarplatListProtocol;
import com.ixvaria.charging.ui.settings.activity.SettingsActivity;
import com.ixvaria.charging.ui.welcom.activity.MyWebActivity;
import com.ixvaria.charging.ui.welcom.bean.AdInfoBean;
import com.ixvaria.charging.ui.welcom.protocol.LaunchAdProtocol;
import com.ixvaria.charging.utils.GlideHelper;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.MapNavigationUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>MainPageHolder.<p/>
 */
public class MainPageHolder extends BaseHolder implements AMapLocationListener{

    /**
     * These constants tag every loadData call so onSuccess and onError can tell which request
     * answered. They must stay distinct.
     */
    private final int LOCATION = 1;
    private final int ADLIST = 2;
    private final int COUNTCLICK = 3;
    private final int CHARGINGINPROTOCOL = 4;
    private final int GETCARPLATLIST = 5;

    @Bind(R.id.ad_banner)
    Banner mAdBanner;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.edt_search)
    EditText mEditText;

    /**
     * Holds the entries from the last non-empty ad response. A banner click indexes it by
     * position, so its order must match mAdUriList.
     */
    private ArrayList<AdInfoBean> mAdInfoBeanList;
    /**
     * Image URLs taken from mAdInfoBeanList in the same order, passed to the banner.
     */
    private ArrayList<String> mAdUriList;

    /**
     * mListByJson is the latest parsed station list. mAllList is cleared and refilled on each
     * station response, and its first five entries fill the cards.
     */
    private ArrayList<ListBean> mListByJson;
    private ArrayList<ListBean> mAllList;

    /**
     * Five station cards, filled in list order by reflashPileInfo and hidden when the list has
     * fewer entries.
     */
    @Bind(R.id.in_pile1)
    ViewGroup pile1;
    @Bind(R.id.in_pile2)
    ViewGroup pile2;
    @Bind(R.id.in_pile3)
    ViewGroup pile3;
    @Bind(R.id.in_pile4)
    ViewGroup pile4;
    @Bind(R.id.in_pile5)
    ViewGroup pile5;

    /**
     * Starting coordinates used until a fix arrives, and restored when a fix fails, so the station
     * request always has a position.
     */
    private double mLatitude = 22.561288;
    private double mLongitude = 113.941824;

    /**
     * The protocols are created in refreshHolderView and reused for later loads. Their post params
     * are reset before each request.
     */
    private HomeStationListProtocol mHomeStationListProtocol;
    private HomeStationListBean mHomeStationListBean;

    private LaunchAdProtocol mLaunchAdProtocol;
    private CountClickProtocol mCountClickProtocol;
    private ChargingInProtocol mChargingInProtocol;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Views are not bound yet here; binding happens once the content view is inflated.
     */
    public MainPageHolder(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Serves all five clickable ids and switches on the view id. Every branch sends an analytics
     * event first. The car-maintenance row only records a click count, and the last row only sends
     * its analytics event.
     */
    @OnClick({R.id.edt_search, R.id.ll_saomachongdian, R.id.ll_zhaochongdianzhuang, R.id.ll_qichebaoyang, R.id.ll_dianzhuangbaozhuang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_search:
                MobclickAgent.onEvent(mActivity,"1");
                MobclickAgent.onEvent(mActivity,"2");
                        // The current coordinates go as double extras, so the search uses the
                        // default position if no fix has arrived yet.
                        Intent intent = new Intent(UIUtils.getContext(), HomeSearchActivity.class);
                        intent.putExtra("mLatitude", mLatitude);
                        intent.putExtra("mLongitude", mLongitude);
                        startActivity(intent);
                break;
            case R.id.ll_saomachongdian:
                MobclickAgent.onEvent(mActivity,"4");
                // The boolean overload reuses the shared count-click protocol. The QR flow starts
                // after the count request has been queued.
                loadCountClickData("ACA1F3DF0BEF4A80B2604F1DF700AA5A",false);

                doQRCodeCharge();

                break;
            case R.id.ll_zhaochongdianzhuang:
                MobclickAgent.onEvent(mActivity,"5");
                loadCountClickData("A80FBD10F89A42988210CC3B563DC9FB",false);
                startActivity(ChargingFiltrateActivity.class);
                break;
            case R.id.ll_qichebaoyang:
                MobclickAgent.onEvent(mActivity,"6");
                loadCountClickData("E2FFB321C57A44C5B3137208757DE6EC",false);

                break;
            case R.id.ll_dianzhuangbaozhuang:
                MobclickAgent.onEvent(mActivity,"7");
                break;
        }
    }

    /**
     * The null check covers calls made before the banner has been bound or after unbind has
     * cleared it.
     */
    public void onMyResume(){
        LogUtils.e("Rowan tag." + mFragment);
        if (mAdBanner != null) {
            mAdBanner.startAutoPlay();
        }
    }

    /**
     * Stops banner autoplay so it does not keep cycling while the page is paused.
     */
    public void onMyPause(){
        LogUtils.e("Rowan tag." + mFragment);
        if (mAdBanner != null) {
            mAdBanner.stopAutoPlay();
        }
    }

    /**
     * Inflating the layout here is what lets the annotated fields be bound before
     * refreshHolderView uses them.
     */
    @Override
    public View initHolderViewAndFindViews() {
        LogUtils.e("Rowan initHolderViewAndFindViews");
        return initContentView(R.layout.fragment_main_page);
    }

    /**
     * The order matters. The protocols must exist before the refresh listener or the location
     * callback calls loadChargingData. The image loader must be set in initAdBanner before the ad
     * response reaches reflashAdBanner.
     */
    @Override
    public void refreshHolderView(Object userData) {
        LogUtils.e("Rowan refreshHolderView");
        // A fresh list on each refresh. The station response clears and refills it.
        mAllList = new ArrayList<>();

        //首页充电站列表协议类初始化
        mHomeStationListProtocol = new HomeStationListProtocol();
        //广告列表协议类初始化
        mLaunchAdProtocol = new LaunchAdProtocol();
        //点击计数协议类初始化
        mCountClickProtocol = new CountClickProtocol();
        //下拉刷新监听
        mSmartRefreshLayout.setOnMultiPurposeListener(new MySimpleMultiPurposeListener());
        // A pull reissues both the station and ad requests. Each response calls finishRefresh, so
        // the first one to answer ends the refresh animation.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadChargingData();
                loadAdBannerData();
            }
        });

        /**
         * 初始化充电中协议类
         */
        initChargingInProtocol();

        /*初始化高德定位服务*/
        initLocation();
        /*初始化广告banner*/
        initAdBanner();
        /*加载广告数据*/
        loadAdBannerData();
    }

    /*初始化高德定位服务*/
    private void initLocation() {
        // A repeated refreshHolderView would otherwise leave the previous client running, so it is
        // stopped and destroyed before being replaced.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(mActivity);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //只定位一次
        mLocationOption.setOnceLocation(true);
        // In once-location mode, startLocation produces a single onLocationChanged call. Later
        // station reloads come from pull-to-refresh, not from location updates.
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /*初始化广告banner*/
    private void initAdBanner() {
        // The image loader receives each string from mAdUriList as the path, so it must be
        // installed before update and start.
        mAdBanner.setImageLoader(new AdBannerImageLoader());
        //设置是否自动轮播（不设置则默认自动）
        mAdBanner.isAutoPlay(true);
        //设置轮播延时
        mAdBanner.setDelayTime(5000);
        //设置轮播动画
        mAdBanner.setBannerAnimation(Transformer.Default);
        //设置banner样式
        mAdBanner.setBannerStyle(1);
        //设置指示器的显示位置
        mAdBanner.setIndicatorGravity(7);
        //设置点击图片的监听
        mAdBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtils.e("Rowan 点击了banner的图片"+position);
                loadCountClickData(mAdInfoBeanList.get(position).uuid, 2);
                Intent intent;
                switch (mAdInfoBeanList.get(position).linktype){
                    case 0:
                        break;
                    case 1:
                        LogUtils.e("跳转外部页面："+mAdInfoBeanList.get(position).linkurl);
                        intent = new Intent(mActivity, MyWebActivity.class);
                        intent.putExtra("ad", (Serializable) mAdInfoBeanList.get(position));
                        startActivity(intent);
                        break;
                    case 2:
                        String firstKey = mAdInfoBeanList.get(position).firstKey;

                        // 详细列表界面（累计充电）
                        if("rechargedetailpage".equals(firstKey)){

                        }
                        // 再次充电
                        else if ("rechargepage".equals(firstKey)) {
                            // Only a logged-out user is sent to login; a logged-in user gets no
                            // navigation from this branch.
                            if(UserData.getToken().isEmpty()){
                                startActivity(LoginNewActivity.class);
                            }
                        }
                        // 我的钱包
                        else if ("mywalletpage".equals(firstKey)) {
                            if(UserData.getToken().isEmpty()){
                                startActivity(LoginNewActivity.class);
                            }
                        }
                        // 个人信息界面
                        else if ("mypage".equals(firstKey)) {

                        }
                        // 找桩界面（找电桩）
                        else if ("nearpage".equals(firstKey)) {
                            startActivity(ChargingFiltrateActivity.class);
                        }
                        //汽车保养
                        else if ("carmaintenancepage".equals(firstKey)) {

                        }
                        //企业电桩
                        else if ("enterpriseaddpilepage".equals(firstKey)) {
                            intent = new Intent(mActivity, MyWebActivity.class);
                            // This overwrites linkurl on the shared entry before passing it on, so
                            // the replaced URL stays on that entry for later clicks.
                            mAdInfoBeanList.get(position).linkurl = "https://articles.example/enterprise-pile";
                            intent.putExtra("ad", (Serializable) mAdInfoBeanList.get(position));
                            startActivity(intent);
                        }
                        //个人电桩
                        else if ("addpilepage".equals(firstKey)) {
                        }
                        //我的信息
                        else if ("myhomepage".equals(firstKey) ||
                                "478EBDCEB019431694886635920975A2".equals(firstKey) ||
                                "E9ABCBBE12C74DFAA02EFF539186C007".equals(firstKey)) {
                        }
                        //车辆认证
                        else if("9573F09B038E417DA04D4F4A846E5DC2".equals(firstKey) ){
                            // The plate-list response is handled under GETCARPLATLIST in
                            // onSuccess.
                            loadData(GETCARPLATLIST, new GetCarplatListProtocol(), 1);
                        }
                        //设置
                        else if("C8B6E8D24DA74FD1B7E08BDAADE3C6A4".equals(firstKey) ){
                            startActivity(SettingsActivity.class);
                        }
                        break;
                }
            }
        });
    }


    /*高德地图定位监听器*/
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // A null result is ignored. Error code 0 is AMap's success code, and for example a fix at
        // 22.56, 113.94 later goes to the station request as "113.94,22.56".
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int mLocationType = amapLocation.getLocationType();
                mLatitude = amapLocation.getLatitude();
                mLongitude = amapLocation.getLongitude();
                double mAccuracy = amapLocation.getAccuracy();
                //加载充电站列表数据
                loadChargingData();
            }else {
                //定位失败时使用默认坐标，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                mLongitude = 113.941824;
                mLatitude = 22.561288;
                //加载充电站列表数据
                loadChargingData();
                LogUtils.e("AmapError : location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }

    }

    /**
     * 扫码充电
     */
    private void doQRCodeCharge() {
        //未登录，进入登录界面
        if (UserData.getToken().isEmpty()){
            // An empty token means not logged in. A VIP user only gets the transition animation,
            // and anyone else triggers the charging-order query.
            startActivity(LoginNewActivity.class);
        }else {
            //已登录
            if (UserData.isVip()){
                //设置页面切换动画
                mActivity.overridePendingTransition(R.anim.activity_open,R.anim.activity_stay);
            }else {
                // This reuses the ChargingInProtocol whose params were set once in
                // initChargingInProtocol.
                loadData(CHARGINGINPROTOCOL, mChargingInProtocol, 1);
            }
        }
    }

    //加载首页充电站列表数据
    private void loadChargingData(){
        // Params are rebuilt before each load so the latest coordinates are sent, in
        // "longitude,latitude" order, e.g. "113.941824,22.561288" for the defaults.
        mHomeStationListProtocol.setPostParams(mHomeStationListProtocol.getParams("1","5",mLongitude+","+mLatitude,"","","","","","1"));
        loadData(LOCATION, mHomeStationListProtocol, 1, false);
    }

    //加载广告界面轮播数据
    private void loadAdBannerData(){
        // Requests the ad list for the "homepage" slot, answered under ADLIST.
        mLaunchAdProtocol.setPostParams(mLaunchAdProtocol.getParams("homepage"));
        loadData(ADLIST, mLaunchAdProtocol, 1, false);
    }

    //加载计数统计数据
    private void loadCountClickData(String groupId, boolean flag){
        // The boolean overload reuses whichever protocol instance is in the field at that moment
        // and replaces its params.
        mCountClickProtocol.setPostParams(mCountClickProtocol.getParams(groupId, flag));
        loadData(COUNTCLICK, mCountClickProtocol, 1, false);
    }

    private void loadCountClickData(String groupId, int type){
        // The int overload builds a new protocol on each call, so every request gets its own
        // params object. It also replaces the shared field, so later boolean calls use the newest
        // instance.
        mCountClickProtocol = new CountClickProtocol();
        mCountClickProtocol.setPostParams(mCountClickProtocol.getParams(groupId, type));
        loadData(COUNTCLICK, mCountClickProtocol, 1, false);
    }

    /**
     * 初始化充电中协议类
     */
    private void initChargingInProtocol() {
        // Params are set once here with an empty argument and reused by every QR-charge query.
        mChargingInProtocol = new ChargingInProtocol();
        mChargingInProtocol.setPostParams(mChargingInProtocol.getParams(""));
    }

    @Override
    protected void onSuccess(int requestType, ResultBean resultBean) {
        super.onSuccess(requestType, resultBean);
        // When the result is not a success, only the station and ad requests close the refresh as
        // failed; other types do nothing further.
        if (resultBean.isSuccess()){
            switch (requestType){
                case LOCATION:
                    try {

                        // Any exception while parsing is caught below and only logged. The refresh
                        // is still finished as successful.
                        mAllList.clear();
                        mHomeStationListBean = JSONUtils.getObjectByJson(resultBean.getData(), HomeStationListBean.class);
                        mListByJson = mHomeStationListBean.getList();

                        mAllList.addAll(mListByJson);
                        // All five cards are hidden first, so a shorter list, e.g. three stations,
                        // leaves pile4 and pile5 hidden. reflashPileInfo shows each card it fills.
                        for (int i = 0; i < 5; i++) {
                            if (i == 0)
                                pile1.setVisibility(View.GONE);
                            if (i == 1)
                                pile2.setVisibility(View.GONE);
                            if (i == 2)
                                pile3.setVisibility(View.GONE);
                            if (i == 3)
                                pile4.setVisibility(View.GONE);
                            if (i == 4)
                                pile5.setVisibility(View.GONE);
                        }
                        // Entries past the fifth match no branch. Each card is filled inside its
                        // own try, so one bad entry does not stop the rest, and the first
                        // station's name is also stored app-wide.
                        for (int i = 0; i < mAllList.size(); i++) {
                            try {
                                if (i == 0) {
                                    reflashPileInfo(mAllList.get(i), pile1);
                                    MyApplication.setCurrentStationName(mAllList.get(i).getStationName());
                                }
                                if (i == 1)
                                    reflashPileInfo(mAllList.get(i), pile2);
                                if (i == 2)
                                    reflashPileInfo(mAllList.get(i), pile3);
                                if (i == 3)
                                    reflashPileInfo(mAllList.get(i), pile4);
                                if (i == 4)
                                    reflashPileInfo(mAllList.get(i), pile5);
                            } catch (Exception e) {
                                LogUtils.e("Rowan "+e.getMessage());
                            }
                        }
                    }catch (Exception e){
                        LogUtils.e(e.getMessage());
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                    break;
                case ADLIST:
                    //成功则加载广告轮播图片
                    try {
                        ArrayList<AdInfoBean> adInfoBeanList = JSONUtils.getListByJson(resultBean.getData(),AdInfoBean.class);
                        // An empty or missing ad list keeps the previous banner and
                        // mAdInfoBeanList unchanged.
                        if (adInfoBeanList != null && adInfoBeanList.size() >= 1) {
                            mAdInfoBeanList = adInfoBeanList;
                            reflashAdBanner();
                        }
                    }catch (Exception e){
                        LogUtils.e(e.getMessage());
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                    break;
                case COUNTCLICK:
                    //收到回调，什么也不做
                    try {
                        LogUtils.e("Rowan COUNTCLICK back : "+resultBean.getData());
                    }catch (Exception e){
                        LogUtils.e("Rowan : "+e.getMessage());
                    }
                    break;
                case CHARGINGINPROTOCOL:
                    // 是否有待充电订单
                    ChargingInBean chargingInBean = JSONUtils.getObjectByJson(resultBean.getData(),ChargingInBean.class);
                    // A waiting order number takes precedence over the order list and total.
                    if (chargingInBean.getWaitForChargingCsno() != null) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("CSNO", chargingInBean.getWaitForChargingCsno());


                    } else if(chargingInBean.getTotal() > 0){
                        //有订单
                        if (chargingInBean.getList().size() > 0){
                            // Only the first order in the list decides the branch. A missing order
                            // number becomes an empty CSNO value.
                            ChargingInBean.ListBean listBean = chargingInBean.getList().get(0);
                            if (listBean.getStatus() == 8) {
                                //设置页面切换动画
                                mActivity.overridePendingTransition(R.anim.activity_open,R.anim.activity_stay);
                            } else {
                                HashMap<String,String> params = new HashMap<>();
                                if (listBean.getCsno() != null) {
                                    params.put("CSNO", listBean.getCsno());
                                }else {
                                    params.put("CSNO", "");
                                }

                                //设置页面切换动画
                                mActivity.overridePendingTransition(R.anim.activity_open,R.anim.activity_stay);
                            }
                        }else {
                            showToast("未获取订单ID");
                        }
                    }else {
                        //无订单
                        //设置页面切换动画
                        mActivity.overridePendingTransition(R.anim.activity_open,R.anim.activity_stay);
                    }

                    break;
                case GETCARPLATLIST:
                    if (resultBean.isSuccess()) {
                        CarplatListBean carplatListBean = JSONUtils.getObjectByJson(resultBean.getData(),CarplatListBean.class);
                    }
                    break;
            }
        } else if (requestType == LOCATION || requestType == ADLIST) {
            mSmartRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    protected void onError(int requestType, Exception e) {
        // Count-click errors are dropped without base handling. Station and ad errors go to the
        // base handler and close the refresh as failed, and every other type goes to the base
        // handler alone.
        switch (requestType) {
            case COUNTCLICK://成功不刷新，失败不处理
                break;
            case LOCATION:
            case ADLIST:
                super.onError(requestType, e);
                mSmartRefreshLayout.finishRefresh(false);
                break;
            default:
                super.onError(requestType, e);
                break;
        }
    }

    /**
     * 刷新当前离我最近的电站的界面
     * @param listBean
     * @param pile
     */
    private void reflashPileInfo(final ListBean listBean, View pile) {
        // Each call makes the card visible and replaces its listeners, so a card reused after a
        // refresh points at its new station.
        pile.setVisibility(View.VISIBLE);
        pile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mActivity,"8");
                String stationId = listBean.getStationId();
                HashMap<String, String> map = new HashMap<>();
                map.put("STATIONID", stationId);
                // The detail screen gets the station id and the current position, in the same
                // longitude-then-latitude order as the list request.
                map.put("LONLAT",mLongitude+","+mLatitude);
                startActivity(map, StationDetailActivity.class);
            }
        });

        pile.findViewById(R.id.ll_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mActivity,"9");
                // Navigation targets the station's own latt and lgtt, not the user's position.
                MapNavigationUtils.openMapNavigation(mActivity,listBean.getLatt(),listBean.getLgtt());
            }
        });

        TextView tv_powerPrice = (TextView) pile.findViewById(R.id.tv_power_price);
        {
            // A missing current price shows "--" instead of a formatted value.
            tv_powerPrice.setText("电价"+(listBean.getCurrentTimePrice() == null ? "--" : listBean.getCurrentTimePrice_format_String())+"元/度");
        }
        TextView tv_servicePrice = (TextView) pile.findViewById(R.id.tv_service_price);
        {
            tv_servicePrice.setText("服务费"+(listBean.getCurrentTimeServicePrice() != null? listBean.getCurrentTimServicePrice_format_String() : "--" )+"元/度");
        }
        ((TextView)(pile.findViewById(R.id.tv_stationName))).setText(listBean.getStationName());
        
        // For third-party stations the name turns grey and the third-party tag shows. The labels
        // become INVISIBLE, not GONE, so the card layout keeps its space.
        if (listBean.isThirdParty()){
            ((TextView)(pile.findViewById(R.id.tv_stationName))).setTextColor(0xffbbbbbb);
            pile.findViewById(R.id.tv_third).setVisibility(View.VISIBLE);
            pile.findViewById(R.id.layout_label).setVisibility(View.INVISIBLE);
            pile.findViewById(R.id.tv_stationType).setVisibility(View.INVISIBLE);
        }else {
            ((TextView)(pile.findViewById(R.id.tv_stationName))).setTextColor(0xff333333);
            pile.findViewById(R.id.tv_third).setVisibility(View.INVISIBLE);
            pile.findViewById(R.id.layout_label).setVisibility(View.VISIBLE);
            pile.findViewById(R.id.tv_stationType).setVisibility(View.VISIBLE);
            
            // Putting the literal first means a null station type falls through to the else
            // branch.
            if("10".equals(listBean.getStationType())){
                ((TextView)(pile.findViewById(R.id.tv_stationType))).setBackgroundResource(R.drawable.shape_button_orange_hollow);
                ((TextView)(pile.findViewById(R.id.tv_stationType))).setTextColor(Color.parseColor("#ff9c00"));
                ((TextView)(pile.findViewById(R.id.tv_stationType))).setText("快充");
            }else {
                ((TextView)(pile.findViewById(R.id.tv_stationType))).setBackgroundResource(R.drawable.shape_button_defout_hollow);
                ((TextView)(pile.findViewById(R.id.tv_stationType))).setTextColor(Color.parseColor("#39bd33"));
                ((TextView)(pile.findViewById(R.id.tv_stationType))).setText("慢充");
            }
            
            if(1 == listBean.getLabelType()){
                ((TextView)(pile.findViewById(R.id.tv_labelType))).setText("通用型");
            }else {
                ((TextView)(pile.findViewById(R.id.tv_labelType))).setText("纯电动");
            }
            
            // Types 1 and 4 show one label, and 2, 5 and 6 show another. Any other value shows the
            // no-price text.
            switch (listBean.getPriceType()){
                case 1:
                    ((TextView)(pile.findViewById(R.id.tv_priceType))).setText("统一电价");
                    break;
                case 2:
                    ((TextView)(pile.findViewById(R.id.tv_priceType))).setText("峰平谷电价");
                    break;
                case 4:
                    ((TextView)(pile.findViewById(R.id.tv_priceType))).setText("统一电价");
                    break;
                case 5:
                case 6:
                    ((TextView)(pile.findViewById(R.id.tv_priceType))).setText("峰平谷电价");
                    break;
                default:
                    ((TextView)(pile.findViewById(R.id.tv_priceType))).setText("暂无电价信息");
                    break;
            }


            // A null or unlisted interface type shows the "other" text.
            if ("10".equals(listBean.getInterfaceType())) {
                ((TextView)(pile.findViewById(R.id.tv_interfaceType))).setText("国标交流");
            } else if ("20".equals(listBean.getInterfaceType())) {
                ((TextView)(pile.findViewById(R.id.tv_interfaceType))).setText("国标直流");
            } else if ("30".equals(listBean.getInterfaceType())) {
                ((TextView)(pile.findViewById(R.id.tv_interfaceType))).setText("特斯拉");
            } else {
                ((TextView)(pile.findViewById(R.id.tv_interfaceType))).setText("其他");
            }
        }
        
        ((TextView)(pile.findViewById(R.id.tv_availableNum))).setText(""+listBean.getAvailableNum());
        ((TextView)(pile.findViewById(R.id.tv_addr))).setText(listBean.getAddr());
        
        // The distance is divided by 1000 and shown with one decimal and at least one integer
        // digit, e.g. 1560 becomes "1.6km" and 0 becomes "0.0km".
        DecimalFormat decimalFormat = new DecimalFormat("######0.0");
        ((TextView)(pile.findViewById(R.id.tv_stationDist))).setText(decimalFormat.format(listBean.getStationDist()/1000.0) + "km");

    }

    /**
     * 刷新广告轮播图片
     */
    private void reflashAdBanner() {
        //首先删除原有数据
        if (mAdUriList != null) {
            // The old URL list is discarded and rebuilt from mAdInfoBeanList, keeping the same
            // order as the ad entries.
            mAdUriList.clear();
            mAdUriList = null;
        }
        //新建集合对象
        mAdUriList = new ArrayList<>();
        // Each ad also sends two count requests, with types 0 and 1, e.g. three ads make six
        // requests, each with its own protocol from the int overload.
        for (int i = 0; i < mAdInfoBeanList.size(); i++) {
            mAdUriList.add(mAdInfoBeanList.get(i).getImageLarge());

            LogUtils.e("mAdInfoBeanList.get(i).uuid : "+mAdInfoBeanList.get(i).uuid);
            loadCountClickData(mAdInfoBeanList.get(i).uuid, 0);
            loadCountClickData(mAdInfoBeanList.get(i).uuid, 1);
        }

        //填充数据
        mAdBanner.update(mAdUriList);
        mAdBanner.start();
    }

    /**
     * 广告Banner图片加载
     */
    private class AdBannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast holds because the banner is only fed the strings in mAdUriList.
            GlideHelper.getInstance().displayHVCenterCrop((String) path, imageView, null);
        }

        @Override
        public ImageView createImageView(Context context) {
            return super.createImageView(context);
        }
    }

    /**
     * The client is stopped, destroyed and nulled, so a later initLocation creates a fresh one
     * without touching the old client.
     */
    public void onMyDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 自定义下拉刷新监听器
     */
    private class MySimpleMultiPurposeListener extends SimpleMultiPurposeListener{
        /**
         * This listener only logs refresh states. The station and ad reloads come from the
         * separate OnRefreshListener.
         */
        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            //当前状态发送变化时触发
            LogUtils.e("MOOOOK onStateChanged oldstate:"+oldState+",newstate:"+newState);

        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
            LogUtils.e("MOOOOK onHeaderReleased");

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            LogUtils.e("MOOOOK onRefresh");

        }
    }
}
