/*
 * Shows a list of stations fetched through GetCollectProcotol, sending the device's one-shot AMap
 * location as a "longitude,latitude" string. refreshHolderView inflates the footer, creates the
 * protocol, registers resume and destroy callbacks, sets up pull-down refresh and then starts
 * location. A resume, a successful fix and a pull-down each call loadData. The response arrives in
 * onSuccess, which parses the list, fills the adapter and appends the footer. A tap opens the
 * station details with the same coordinates that were sent with the request.
 */
package com.ixvaria.charging.ui.me.holder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.home.bean.LocationBean;
import com.ixvaria.charging.ui.location.activity.ChargingDetailsActivity;
import com.ixvaria.charging.ui.location.holder.HomeSearchItemOldHolder;
import com.ixvaria.charging.ui.me.protocol.GetCollectProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;

public class OldeCollectHoler extends BaseTitleHolder implements AdapterView.OnItemClickListener,AMapLocationListener {
    @Bind(R.id.lv_collect_search)
    NoScrollListView mLvCollectSearch;
    @Bind(R.id.refresh_collect)
    PullToRefreshScrollView mRefreshCollect;
    /**
     * This footer is appended after every successful load and removed at the start of loadData, so
     * only one copy is ever attached.
     */
    private View mFootView;
    private GetCollectProcotol mGetCollectProcotol;
    /**
     * This is the list from the latest successful response; onItemClick reads entries from it by
     * row position.
     */
    private ArrayList<LocationBean.ListBean> mListBeen;
    private CollectAdapter mCollectAdapter;
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    public OldeCollectHoler(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_old_collect);
    }

    @Override
    public void refreshHolderView(Object data) {
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.list_foot, null);
        mGetCollectProcotol = new GetCollectProcotol();
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onResume() {
                super.onResume();
                loadData();
            }

            @Override
            protected void onDestroy() {
                super.onDestroy();
                // The client exists by the time this runs, because refreshHolderView calls
                // initLocation right after it registers this callback.
                mlocationClient.onDestroy();
            }
        });
        // Refresh is set up before location starts, so the pull listener is in place before the
        // first fix can trigger a load.
        initRefresh();
        initLocation();
    }

    private void initLocation(){
        mlocationClient = new AMapLocationClient(mActivity);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置为单次定位
        mLocationOption.setOnceLocation(true);

        mLocationOption.setOnceLocationLatest(true);
//给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();
    }

    /**
     * Both coordinates stay 0.0 until the first good fix, so a resume before then sends "0.0,0.0".
     */
    private double mLatitude,mLongitude;
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An AMap error code of 0 means the fix succeeded. Any other code logs the code and
            // its text and shows the permission toast.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                mLatitude = amapLocation.getLatitude();//获取纬度
                mLongitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // The request is sent again once real coordinates exist, replacing any earlier
                // load that was sent with 0.0 values.
                loadData();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                showToast("定位权限被禁用,请授予应用定位权限");
            }
        }
    }
    private void loadData() {
        // The footer is taken off here because initListView adds it again after each success;
        // without this step the copies would stack.
        mLvCollectSearch.removeFooterView(mFootView);
        // Longitude comes first; for example, longitude 116.4 and latitude 39.9 are sent as
        // "116.4,39.9".
        mGetCollectProcotol.setPostParams(mGetCollectProcotol.getParams(1,12,mLongitude+","+mLatitude));
        // This hands the request to the two-argument loadData with request code 1, and a
        // successful response is handled in onSuccess.
        loadData(mGetCollectProcotol,1);
    }

    private void initRefresh() {
        // Only pull-down is enabled, because this list loads a single request and has no further
        // pages.
        mRefreshCollect.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshCollect.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData();
                // The spinner is closed after 5 seconds in case no successful response closes it
                // first. closeRefresh checks isRefreshing, so a second close does nothing.
                MyApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                    }
                },5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }


    private void closeRefresh(){
        // This guard lets both the timer and onSuccess call closeRefresh without completing a
        // refresh that is not running.
        if(mRefreshCollect.isRefreshing()){
            mRefreshCollect.onRefreshComplete();
        }
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean bean) {
        super.onSuccess(requestCode, bean);
        // An unsuccessful result keeps the old list, and the spinner then waits for the 5-second
        // timer.
        if(bean.isSuccess()){
            LocationBean locationBean = JSONUtils.getObjectByJson(bean.getData(),LocationBean.class);
            mListBeen = locationBean.getList();
            initListView(mListBeen);
            closeRefresh();
        }
    }

    private void initListView(ArrayList<LocationBean.ListBean> listBeens){
        // The adapter is built once, from the first list it receives; later loads pass their data
        // in through setData.
        if(mCollectAdapter == null){
            mCollectAdapter = new CollectAdapter(listBeens);
        }
        // The adapter and click listener are attached on the first load only, and every later load
        // just swaps the data.
        if(mLvCollectSearch.getAdapter() == null){
            mLvCollectSearch.setAdapter(mCollectAdapter);
            mLvCollectSearch.setOnItemClickListener(this);
        }else {
            mCollectAdapter.setData(listBeens);
        }
        mLvCollectSearch.addFooterView(mFootView, null, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used directly as an index into the latest list.
        String stationId = mListBeen.get(position).getStationId();
        HashMap hashMap = new HashMap();
        hashMap.put("STATIONID",stationId);
        // This uses the same longitude-first format as the list request.
        hashMap.put("LONLAT",mLongitude+","+mLatitude);
        startActivity(hashMap,ChargingDetailsActivity.class);
    }

    /**
     * Every row uses HomeSearchItemOldHolder, whatever its position.
     */
    private class CollectAdapter extends SupperAdapter<LocationBean.ListBean>{

        private CollectAdapter(ArrayList<LocationBean.ListBean> datas) {
            super(datas);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new HomeSearchItemOldHolder(mActivity);
        }
    }
}
