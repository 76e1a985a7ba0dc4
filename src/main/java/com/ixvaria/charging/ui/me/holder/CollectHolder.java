/*
 * Lists the user's collected stations and lets them remove some of them. refreshHolderView creates
 * the two protocols, pull-to-refresh and a one-shot location request. The location fix stores the
 * coordinates and calls loadData. onSuccess then either fills the list (GET_COLLECT) or resets the
 * selection and reloads (DEL). Which rows are ticked lives in the adapter's index-keyed map,
 * mirrored by checkNum for the counter label and by mStationIdList, which the delete button sends.
 * Resuming the activity also reloads the list.
 */
package com.ixvaria.charging.ui.me.holder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.adapter.CollectAdapter;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.OnActivityStateCallBack;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.home.bean.LocationBean;
import com.ixvaria.charging.ui.location.rn.StationDetailActivity;
import com.ixvaria.charging.ui.me.protocol.DelCollectProcotol;
import com.ixvaria.charging.ui.me.protocol.GetCollectProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.ToastUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Serves as its own location listener (the fix starts loading), item click listener (opens station
 * detail) and plain click listener (only the select-all checkbox is registered).
 */
public class CollectHolder extends BaseTitleHolder implements AMapLocationListener, AdapterView.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.lv_collect_search)
    NoScrollListView mLvCollectSearch;
    @Bind(R.id.refresh_collect)
    PullToRefreshScrollView mRefreshCollect;
    @Bind(R.id.cb_all)
    CheckBox mCbAll;
    @Bind(R.id.rl_all_del)
    RelativeLayout mRlAllDel;
    @Bind(R.id.tv_del_num)
    TextView mTvDelNum;
    /**
     * True while row checkboxes are shown; onItemClick checks it so that tapping a row in this
     * mode does not open the detail screen.
     */
    private boolean isSelectMode = false;
    /**
     * The list from the last GET_COLLECT response; row positions index into it and into the
     * adapter's selection map in step.
     */
    private ArrayList<LocationBean.ListBean> mListBeen;
    private CollectAdapter mCollectAdapter;
    /**
     * Both coordinates stay 0.0 until the first successful fix, so a loadData that runs earlier
     * sends "0.0,0.0".
     */
    private double mLatitude;
    private double mLongitude;
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private GetCollectProcotol mGetCollectProcotol;
    /**
     * Request codes passed to loadData and matched again in onSuccess to tell a list response from
     * a delete response.
     */
    private static final int GET_COLLECT = 1;
    private static final int DEL = 2;
    private View mFootView;
    private DelCollectProcotol mDelCollectProcotol;
    /**
     * Ids of the ticked stations; it can hold repeats, which onViewClicked collapses before
     * sending.
     */
    private ArrayList<String> mStationIdList = new ArrayList<>();
    /**
     * Number of ticked rows, shown in tv_del_num as "(n)".
     */
    private int checkNum;

    public CollectHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_old_collect);
    }

    @Override
    public void refreshHolderView(Object data) {
        // Inflated once; loadData and initListView remove and re-add this same instance, so the
        // list never carries two footers.
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.list_foot, null);
        //初始化监听
        mCbAll.setOnClickListener(this);
        mGetCollectProcotol = new GetCollectProcotol();
        mDelCollectProcotol = new DelCollectProcotol();
        // Reloads on every activity resume and stops the location client on destroy.
        // mlocationClient is created later in this method, so it exists by the time onDestroy
        // runs.
        mActivity.setOnActivityStateCallBack(new OnActivityStateCallBack() {
            @Override
            protected void onResume() {
                super.onResume();
                loadData();
            }

            @Override
            protected void onDestroy() {
                super.onDestroy();
                mlocationClient.onDestroy();

            }
        });
        //初始化默认是下拉刷新
        initRefresh();
        //初始化定位
        initLocation();
    }


    /**
     * Builds a high-accuracy, single-shot AMap client with this holder as its listener and starts
     * it. The result arrives in onLocationChanged, which triggers the first list load.
     */
    private void initLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(mActivity);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//启动定位
    }

    /**
     * 选择要删除的模式
     */
    public void isCheck(boolean playing) {
        // Shows or hides row checkboxes and the delete bar together with isSelectMode. Before the
        // first load mCollectAdapter is null, so the first call throws; the exception is caught
        // and printed, and nothing changes.
        try {
            if (playing) {
                //是选择模式
                mCollectAdapter.isShowCheckBox(true);
                isSelectMode = true;
                mRlAllDel.setVisibility(View.VISIBLE);
            } else {
                //否则不是选择模式
                mCollectAdapter.isShowCheckBox(false);
                isSelectMode = false;
                mRlAllDel.setVisibility(View.GONE);
            }
            //刷新
            mCollectAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 means the fix succeeded; only then are the coordinates stored and
            // the list requested, otherwise the error is logged and a permission toast shown.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType(); //获取当前定位结果来源，如网络定位结果，详见定位类型表
                mLatitude = aMapLocation.getLatitude();//获取纬度
                mLongitude = aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                loadData();

            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                showToast("定位权限被禁用,请授予应用定位权限");
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Drops the footer while the request is pending, then asks for page 1 with 20 items near
        // "longitude,latitude". For example, longitude 116.4 and latitude 39.9 give "116.4,39.9".
        // The reply comes back in onSuccess as GET_COLLECT.
        mLvCollectSearch.removeFooterView(mFootView);
        mGetCollectProcotol.setPostParams(mGetCollectProcotol.getParams(1, 20, mLongitude + "," + mLatitude));
        loadData(GET_COLLECT, mGetCollectProcotol, 1);
    }

    private void initRefresh() {
        // Only pulling down from the top is enabled, so the empty pull-up handler is never
        // reached.
        mRefreshCollect.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshCollect.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData();
                // A fallback that ends the spinner after 5000 ms if no reply arrives. onSuccess
                // also calls closeRefresh, and the isRefreshing check makes the second call do
                // nothing.
                MyApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                    }
                }, 5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    private void closeRefresh() {
        if (mRefreshCollect.isRefreshing()) {
            mRefreshCollect.onRefreshComplete();
        }
    }

    @Override
    protected void onSuccess(int requestCode, ResultBean resultBean) {
        super.onSuccess(requestCode, resultBean);
        // Replies that report failure are left to the base class; neither case below runs.
        if (resultBean.isSuccess()) {
            switch (requestCode) {
                case GET_COLLECT:
                    // Parses the data payload into a LocationBean and replaces mListBeen with its
                    // list before rebinding the view.
                    LocationBean locationBean = JSONUtils.getObjectByJson(resultBean.getData(), LocationBean.class);
                    mListBeen = locationBean.getList();
                    //初始化listview
                    initListView(mListBeen);
                    closeRefresh();
                    break;
                case DEL:
                    //还原默认checkbox
                    mCbAll.setChecked(false);
                    checkNum = 0;
                    //还原删除数字
                    mTvDelNum.setText("(" + checkNum + ")");
                    //清空选中状态
                    if (mCollectAdapter != null && mCollectAdapter.getIsSelected() != null) {
                        mCollectAdapter.clearSelected();
                    }
                    mStationIdList.clear();
                    //删除收藏后重新加载
                    loadData();
                    ToastUtil.showToast(UIUtils.getContext(), "取消收藏");
                    break;
            }


        }
    }

    private void initListView(final ArrayList<LocationBean.ListBean> list) {
        // The adapter is made once; later loads hand it the new list through setData instead of
        // creating another.
        if (mCollectAdapter == null) {
            mCollectAdapter = new CollectAdapter(list, mActivity);
        }
        if (mLvCollectSearch.getAdapter() == null) {
            mLvCollectSearch.setAdapter(mCollectAdapter);
            mLvCollectSearch.setOnItemClickListener(this);
        } else {
            mCollectAdapter.setData(list);
        }
        // Removing before adding keeps exactly one footer across reloads; passing false makes the
        // footer unselectable.
        mLvCollectSearch.removeFooterView(mFootView);
        mLvCollectSearch.addFooterView(mFootView, null, false);
        // Registered again on every load and replacing the previous one. It is called with a row
        // position when that row's checkbox is tapped, flips that row's flag, then rescans all
        // rows: a ticked row appends its id, an unticked row has every copy of its id removed, and
        // checkNum is recounted. With 3 rows and rows 0 and 2 ticked, checkNum is 2, the label
        // reads "(2)" and select-all stays off; ticking row 1 gives 3 ≥ 3 and turns it on.
        mCollectAdapter.setChangeNumListener(new CollectAdapter.onChangeNumListener() {
            @Override
            public void getSelectedNum(int mNum) {
                checkNum = 0;
                if (mCollectAdapter.getIsSelected().get(mNum)) {
                    mCollectAdapter.getIsSelected().put(mNum, false);
                } else {
                    mCollectAdapter.getIsSelected().put(mNum, true);
                }
                mCollectAdapter.notifyDataSetChanged();
                //单选一个条目的时候的选中或取消-记录长度和存站点id
                for (int i = 0; i < mListBeen.size(); i++) {
                    if (mCollectAdapter.getIsSelected().get(i)) {
                        mStationIdList.add(mListBeen.get(i).getStationId());
                        checkNum++;
                    } else {
                        //移除该站点id的所有重复项
                        mStationIdList.removeAll(Collections.singleton(mListBeen.get(i).getStationId()));
                    }
                }
                mTvDelNum.setText("(" + checkNum + ")");
                LogUtils.e("checkNum == " + checkNum);
                if (checkNum >= list.size()) {
                    mCbAll.setChecked(true);
                } else {
                    mCbAll.setChecked(false);
                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Opens the station detail only outside selection mode, passing the station id and the
        // "longitude,latitude" string under fixed keys.
        if (!isSelectMode) {
            //跳转到详情界面
            String pileId = mListBeen.get(i).getStationId();
            HashMap<String, String> map = new HashMap<>();
            map.put("STATIONID", pileId);
            map.put("LONLAT", mLongitude + "," + mLatitude);
            startActivity(map, StationDetailActivity.class);
        }

    }

    /**
     * Runs after the select-all checkbox has already toggled, so isChecked is its new state. When
     * on, every row is marked, every id appended and checkNum set to the row count. When off, each
     * ticked row is unmarked, the id list emptied and checkNum lowered once per unmarked row.
     */
    @Override
    public void onClick(View view) {
        //全选checkbox监听
        if (mCbAll.isChecked()) {
            //选中
            for (int i = 0; i < mListBeen.size(); i++) {
                //修改
                mCollectAdapter.getIsSelected().put(i, true);
                mStationIdList.add(mListBeen.get(i).getStationId());
            }
            //设置总数量
            checkNum = mListBeen.size();
            //刷新适配器
            mCollectAdapter.notifyDataSetChanged();
            //控制数量显示
            mTvDelNum.setText("(" + checkNum + ")");
            LogUtils.e("选中数量 ==== " + checkNum);
        } else {
            //取消全选
            for (int i = 0; i < mListBeen.size(); i++) {
                //判断选择是否取消
                if (mCollectAdapter.getIsSelected().get(i)) {
                    mCollectAdapter.getIsSelected().put(i, false);
                    mStationIdList.clear();
                    checkNum--;
                }
            }
            //控制数量显示清零
            mTvDelNum.setText("(" + checkNum + ")");
            LogUtils.e("选中数量 ==== " + checkNum);
            //刷新适配器
            mCollectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 取消收藏按钮
     */
    @OnClick(R.id.ll_del)
    public void onViewClicked() {
        //取消所选中的收藏-request删除选中的收藏
        if (mStationIdList == null || mStationIdList.size() == 0) {
            showToast("请勾选要删除收藏的站点");
            return;
        }
        List<String> mListNoQuchong;
        HashMap<String, List<String>> map;
        //去除重复id集合,放入新集合并赋予response对象中
        mListNoQuchong = new ArrayList<String>(new TreeSet<String>(mStationIdList));
        map = new HashMap<>();
        LogUtils.e("Rowan test : Map长度为" + mListNoQuchong.size());
        for (String item : mListNoQuchong) {
            LogUtils.e("Rowan test item : " + item);
        }
        //构造list
        map.put("stationIdList", mListNoQuchong);
        //传给protocol
        mDelCollectProcotol.setPostParamList(map);
        loadData(DEL, mDelCollectProcotol, 1);
    }
}
