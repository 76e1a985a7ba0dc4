/*
 * Runs a React Native home page: it inflates a layout holding a ReactRootView, starts AMap
 * location and launches the React component with the user's token. The React side asks for
 * coordinates through updateLocation, which replies at once when a usable fix is stored or leaves
 * its Callback pending for the location listener. Both share the stored coordinates, the callback
 * and the mLonLatCall counter.
 */
package com.ixvaria.charging.ui.home.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvaria.charging.MyReactInterface;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.utils.UserData;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.umeng.analytics.MobclickAgent;

public class NewHomeRnHolder extends BaseHolder implements MyReactInterface {
    /**
     * -9999 marks that no coordinate is stored yet; updateLocation treats it, and 0, as unusable.
     */
    private double mLatitude = -9999; //纬度
    private double mLongitude = -9999; //经度
    private Callback myLocationReactCallback;
    /**
     * Counts React requests still awaiting coordinates; updateLocation raises it and the listener
     * resets it to 0 when it replies.
     */
    private int mLonLatCall = 0;

    public NewHomeRnHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return View.inflate(UIUtils.getContext(), R.layout.activity_new_home_rn, null);
    }

    @Override
    public void refreshHolderView(Object data) {
        //初始化详细定位
        mLocationClient = new AMapLocationClient(mActivity.getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        LogUtils.e("定位有回调啦 ----1");
        if (null != mLocationClient) {
            LogUtils.e("定位有回调啦 ----2");
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            //开始定位
            mLocationClient.startLocation();
        }

        Bundle initialProperties = new Bundle();
        initialProperties.putString("token", UserData.getToken());
        // The component receives the token as an initial property; data is cast to
        // ReactInstanceManager, so any other type throws ClassCastException, and mMyReactRoot must
        // already be bound.
        mMyReactRoot.startReactApplication((ReactInstanceManager) data, "CDYMainPage", initialProperties);
    }

    //定位
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;

    @Bind(R.id.my_react_root)
    ReactRootView mMyReactRoot;

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location or any non-success error code falls to the fixed fallback
            // coordinates, so after the first callback the sentinel values are gone.
            if (null != location && AMapLocation.LOCATION_SUCCESS == location.getErrorCode()) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
                LogUtils.e("定位有回调啦1 lon:" + mLongitude + ", lat:" + mLatitude);
            } else {
                // 设置默认经纬度为定位失败的使用点
                mLatitude = 22.54286;
                mLongitude = 114.05956;
                LogUtils.e("Hikaru 正在使用预置经纬度，定位 error: "
                        + (location != null ? String.valueOf(location.getErrorCode()) : "null"));
            }

            // Replies only to a request left pending by updateLocation. Example: two calls before
            // the first fix raise the counter to 2, then this branch invokes the stored callback
            // once and sets it to 0.
            if (myLocationReactCallback != null && mLonLatCall > 0) {
                mLonLatCall = 0;
                WritableMap params = Arguments.createMap();
                params.putDouble("latitude", mLatitude);
                params.putDouble("longitude", mLongitude);
                myLocationReactCallback.invoke("", params);
            }
        }
    };


    @Override
    public void nativeShow(String msg, int time) {
        Toast.makeText(mActivity, msg, time).show();
    }

    @Override
    public void hideTabbar() {

    }

    @Override
    public void showTabbar() {

    }

    @Override
    public void updateLocation(Callback mLocationListener) {
        // A new callback replaces any earlier pending one, so only the latest caller gets the next
        // reply.
        mLonLatCall++;
        this.myLocationReactCallback = mLocationListener;
        // A fix is usable only if neither coordinate is the sentinel or 0; otherwise the request
        // waits for onLocationChanged. Example: after a failed fix both hold the fallback values,
        // so this branch replies at once.
        if (mLatitude != -9999 && mLongitude != -9999 &&
                mLatitude != 0 && mLongitude != 0) {
            LogUtils.e("定位有回调啦2 lon:" + mLongitude + ", lat:" + mLatitude);
            // Undoes this call's increment because it is answered here, leaving any earlier
            // pending count in place.
            mLonLatCall--;
            WritableMap params = Arguments.createMap();
            params.putDouble("latitude", mLatitude);
            params.putDouble("longitude", mLongitude);
            myLocationReactCallback.invoke("", params);
        }
    }

    @Override
    public void mobClick(String eventId) {
        // Sends the React-supplied event id to Umeng analytics against the host activity.
        MobclickAgent.onEvent(mActivity, eventId);
    }

    @Override
    public void showMyCollections() {

    }

    @Override
    public void showMsgCenter() {

    }

    @Override
    public void showControllers(String rnRefId) {

    }

    @Override
    public void showUserInfo() {

    }

    @Override
    public void showSetting() {

    }

    @Override
    public void showPowerRechargeRecords() {

    }

    @Override
    public void showService() {

    }

    @Override
    public void showServiceCall() {

    }

    @Override
    public void showFeedback() {

    }

    @Override
    public void logout() {

    }

    public void showNoUse() {
        this.nativeShow("原生弃用接口", 1000);
    }

    @Override
    public void clearCache(Callback cb) {

    }

    @Override
    public void fetchCache(Callback cb) {

    }

    @Override
    public void payByAli(String orderInfo, Callback cb) {

    }

    @Override
    public void payByWechat(ReadableMap orderInfo, Callback cbk) {

    }

    @Override
    public void beginLogPageView(String pageName) {

    }

    @Override
    public void endLogPageView(String pageName) {

    }
}
