/*
 * Shows the user's favorite stations in a pull-to-refresh list. refreshHolderView creates the
 * request protocol and an adapter over the shared mListBeen list, then loads at once with empty
 * coordinates. It also starts a single location fix, whose success stores the coordinates and
 * loads again. A pull from the top reloads as well, onSuccess replaces the list contents and
 * notifies the adapter, and onAfter stops the pull indicator. Tapping a row opens the station
 * detail with its id and the current coordinates, while the close views finish the activity and
 * the more link opens CollectActivity.
 */
package com.ixvaria.charging.ui.home.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.home.bean.LocationBean;
import com.ixvaria.charging.ui.location.holder.HomeSearchItemOldHolder;
import com.ixvaria.charging.ui.location.rn.StationDetailActivity;
import com.ixvaria.charging.ui.me.activity.CollectActivity;
import com.ixvaria.charging.ui.me.protocol.GetCollectProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页-我的收藏
 */
public class HomeCollectHolder extends BaseHolder implements AdapterView.OnItemClickListener {

    /**
     * Filled by HomeCollectHolder$$ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.v_close) View                mVClose;
    @Bind(R.id.tv_station_name) TextView    mTvStationName;
    @Bind(R.id.lv)
    NoScrollListView                   mLv;
    @Bind(R.id.prsv_pic)
    PullToRefreshScrollView            mPrsvPic;
    @Bind(R.id.bt_close)
    Button                             mBtClose;
    @Bind(R.id.ll_bottom)
    LinearLayout                       mLlBottom;
    @Bind(R.id.tv_collect_more) TextView mTvCollectMore;
    @Bind(R.id.tv_footer)TextView     mTvFooter;

    /**
     * Both start empty, so a request made before a location fix sends "," as the coordinate
     * string.
     */
    private String                     mLongitude  = "";
    private String                     mLatitude   = "";

    private GetCollectProcotol         mGetCollectProcotol;
    private CollectAdapter             mCollectAdapter;
    /**
     * The adapter is built over this same list; onSuccess refills it in place with clear and
     * addAll before notifying that adapter.
     */
    private List<LocationBean.ListBean> mListBeen;

    /**
     * Tag passed with each request; onSuccess does not check it, because this holder only ever
     * sends this one request.
     */
    private static final int GET_COLLECT = 100;


    public HomeCollectHolder(BaseActivity activity) {
        super(activity);
        mListBeen = new ArrayList<>();
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_home_collect);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The protocol is created here, so loadData must not run before refreshHolderView.
        mGetCollectProcotol = new GetCollectProcotol();
        mCollectAdapter = new CollectAdapter(mListBeen);
        mLv.setAdapter(mCollectAdapter);
        mLv.setOnItemClickListener(this);
        loadData();
        // The device position, found once, asks for the list again so each row has its distance.
        final AMapLocationClient locationClient = new AMapLocationClient(mActivity);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is stopped and destroyed before the result is checked, so it is
                // released on failure too; a failed fix leaves the coordinates empty and triggers
                // no second load.
                locationClient.stopLocation();
                locationClient.onDestroy();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    // Concatenating with "" turns each double into its decimal text, for example
                    // 121.47 becomes "121.47".
                    mLongitude = aMapLocation.getLongitude() + "";
                    mLatitude = aMapLocation.getLatitude() + "";
                    loadData();
                }
            }
        });
        locationClient.startLocation();

        // Only pulling from the top is enabled, which is why onPullUpToRefresh is left empty.
        mPrsvPic.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPrsvPic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    /**
     * The check keeps the first load and the location-triggered load from touching the indicator
     * when no pull is in progress.
     */
    private void closeRefresh(){
        if(mPrsvPic.isRefreshing()){
            mPrsvPic.onRefreshComplete();
        }
    }

    /**
     * The params are rebuilt on every call so the latest coordinates are sent, for example
     * "121.47,31.23" once a fix has arrived, and "," before that.
     */
    private void loadData() {
        mGetCollectProcotol.setPostParams(mGetCollectProcotol.getParams(1, 12,
                                                                        mLongitude + "," +
                                                                                mLatitude));
        loadData(GET_COLLECT, mGetCollectProcotol, 1);
    }

    @OnClick({R.id.v_close, R.id.tv_collect_more, R.id.bt_close})
    public void onViewClicked(View view) {
        // Both close views finish the activity, and passing 0, 0 suppresses the exit animation.
        switch (view.getId()) {
            case R.id.v_close:
            case R.id.bt_close:
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
                break;
            case R.id.tv_collect_more:
                startActivity(CollectActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int tag, ResultBean resultBean) {
        super.onSuccess(tag, resultBean);
        // The list is cleared even when the parse yields null or has no list, so a result like
        // that leaves an empty list on screen rather than the old rows.
        LocationBean locationBean = JSONUtils.getObjectByJson(resultBean.getData(), LocationBean.class);
        mListBeen.clear();
        if(locationBean != null && locationBean.getList() != null) {
            mListBeen.addAll(locationBean.getList());
        }
        mCollectAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onAfter(int forwardId) {
        closeRefresh();
    }

    /**
     * Every row, whatever its position, is drawn by a new HomeSearchItemOldHolder.
     */
    private class CollectAdapter extends SupperAdapter<LocationBean.ListBean> {

        private CollectAdapter(List<LocationBean.ListBean> objList) {
            super(objList);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new HomeSearchItemOldHolder(mActivity);
        }
    }

    /**
     * position indexes mListBeen directly; LONLAT carries the same "lon,lat" text as the request,
     * which is "," when no fix has arrived.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String stationId = mListBeen.get(position).getStationId();
        HashMap map = new HashMap();
        map.put("STATIONID", stationId);
        map.put("LONLAT", mLongitude + "," + mLatitude);
        startActivity(map, StationDetailActivity.class);
    }
}
