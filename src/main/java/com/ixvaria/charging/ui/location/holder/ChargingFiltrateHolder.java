/*
 * Runs a screen that lists charging stations around the device, with sorting, type and detail
 * filters, paging and pull-to-refresh. refreshHolderView sets everything up and starts a one-shot
 * location request, and onLocationChanged stores the coordinates and searches for page 1. Each
 * filter dialog callback, sort button and pull gesture rewrites the shared filter fields and page
 * counter, then calls loadChargingData. The reply comes back through onSuccess, which fills
 * mAllList and the adapter. Tapping a row opens the station detail screen, and a CollectEvent
 * posted back over EventBus updates that row's favorite flag.
 */
package com.ixvaria.charging.ui.location.holder;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.dialog.FiltrateAllDialog;
import com.ixvaria.charging.dialog.FiltrateDialog;
import com.ixvaria.charging.dialog.FiltrateShadeDialog;
import com.ixvaria.charging.event.CollectEvent;
import com.ixvaria.charging.ui.location.activity.HomeSearchActivity;
import com.ixvaria.charging.ui.location.bean.HomeStationListBean;
import com.ixvaria.charging.ui.location.protocol.HomeStationListProtocol;
import com.ixvaria.charging.ui.location.rn.StationDetailActivity;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the location listener, the list row click listener and the dismiss listener of two
 * filter dialogs, so all of those callbacks land on this one object.
 */
public class ChargingFiltrateHolder extends BaseHolder implements AMapLocationListener, AdapterView.OnItemClickListener, DialogInterface.OnDismissListener {
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    @Bind(R.id.lv_charging_filtrate)
    NoScrollListView mLvChargingFiltrate;
    @Bind(R.id.tv_charging_filtrate_hint)
    TextView mTvChargingFiltrateHint;
    @Bind(R.id.refresh_charging_filtrate)
    PullToRefreshScrollView mRefreshChargingFiltrate;
    @Bind(R.id.lv_charging_filtrate_shade)
    LinearLayout mLvChargingFiltrateShade;
    @Bind(R.id.charging_tv_all)
    TextView mTvChargeTypeText;


    //点击的位置
    private int mPosition;
    /**
     * Used as the EventBus subscriber handle; while the holder is alive, get() returns this
     * holder, and destroy unregisters the same object.
     */
    private WeakReference<ChargingFiltrateHolder> mWeakReference;
    //默认是1页
    private int page = 1;
    //关键字,默认是空
    private String findName = "";
    private FiltrateDialog mFiltrateDialog;
    private FiltrateAllDialog mFiltrateAllDialog;
    //排序方式
    private String mOrderByValue = "1";
    //充电站类型(不填是全部)
    private String mType = "";
    //是否只看有余桩
    private String mOnlyHaveAvailable = "";
    /**
     * Never reassigned in this class, so every request sends an empty value for this parameter.
     */
    private String mInterfaceType = "";
    //标签类型
    private String mLabelType = "";
    //距离
    private String mDistance = "";
    private String mRuleType = "";
    //经纬度
    private double mLatitude, mLongitude;
    // 是否是下拉刷新
    private boolean mIsRefresh = true;
    //筛选下拉
    private FiltrateShadeDialog mFiltrateShadeDialog;
    /**
     * Last parsed page of results; its isNext flag decides whether a pull-up loads another page
     * and whether the end-of-list footer is shown.
     */
    private HomeStationListBean mStationListBean;
    private HomeStationListProtocol mStationListProtocol;
    private View mFootView;
    //当前页的充电站列表
    private ArrayList<HomeStationListBean.ListBean> mListByJson;
    /**
     * Holds every page loaded so far, in list order, so a row position taken from the ListView
     * indexes straight into it.
     */
    private ArrayList<HomeStationListBean.ListBean> mAllList;
    /**
     * Created once in initList around mAllList itself, so later calls only hand it the same list
     * again through setData.
     */
    private ChargingFiltrateAdapter mChargingFiltrateAdapter;

    public ChargingFiltrateHolder(BaseActivity activity) {
        super(activity);
    }


    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_charging_filtrate);
    }

    /**
     * Must run before any load, because loadChargingData uses the protocol and footer, and
     * onSuccess uses mAllList. The isRegistered check keeps a second call from registering the
     * holder twice, which EventBus rejects.
     */
    @Override
    public void refreshHolderView(Object o) {
        mStationListProtocol = new HomeStationListProtocol();
        mWeakReference = new WeakReference<ChargingFiltrateHolder>(this);
        if (!EventBus.getDefault().isRegistered(mWeakReference.get()))
            EventBus.getDefault().register(mWeakReference.get());
        mAllList = new ArrayList<>();
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.list_foot, null);
        initRefresh();
        initLocation();
        initDialog();
    }

    /**
     * mPosition is set by onItemClick before the detail screen opens, so the returned favorite
     * state is written to the row that was opened. The event is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectEvent(CollectEvent collectEvent) {
        //同步点击条目的收藏状态
        mAllList.get(mPosition).setIsFavorite(collectEvent.isCollect);
    }

    /**
     * Pushes mAllList to the adapter again so a favorite flag changed by collectEvent shows up on
     * the list.
     */
    public void resume() {
        if (mChargingFiltrateAdapter != null) {
            mChargingFiltrateAdapter.setData(mAllList);
        }
    }

    /**
     * Needs refreshHolderView to have run first, since that creates the location client and the
     * weak reference used here.
     */
    public void destroy() {
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.onDestroy();
        EventBus.getDefault().unregister(mWeakReference.get());

    }

    /**
     * Each callback changes one part of the filter state, resets page to 1 and reloads, so a new
     * filter always starts from the first page.
     */
    private void initDialog() {
        mFiltrateDialog = new FiltrateDialog(mActivity, new FiltrateDialog.CallBack() {
            @Override
            public void commit(int position, int type) {
                //重置为第一页
                page = 1;
                // The type number is sent as text, and 0 becomes an empty string, which means all
                // types: type 3 is sent as "3", type 0 as "".
                mType = type + "";
                if (type == 0) {
                    mType = "";
                }
                loadChargingData(page, findName);
            }
        });
        mFiltrateAllDialog = new FiltrateAllDialog(mActivity, new FiltrateAllDialog.CallBack() {
            @Override
            public void commit(int pos, int type) {
                // Only position 0 (the charge-type row) changes the header label; other positions
                // still go on to update mType below.
                switch (pos) {
                    case 0:
                        //类型
                        if (type == 1) {
                            mTvChargeTypeText.setText("快充");
                        } else if (type == 2) {
                            mTvChargeTypeText.setText("慢充");
                        } else {
                            mTvChargeTypeText.setText("全部");
                        }
                        break;
                }
                //重置为第一页
                page = 1;
                // Maps the dialog choice to the server codes: 1 becomes "10", 2 becomes "20", 0
                // clears the type, and any other value leaves mType unchanged.
                switch (type) {
                    case 0:
                        //充电站类型(不填是全部)
                        mType = "";
                        break;
                    case 1:
                        mType = "10";
                        break;
                    case 2:
                        mType = "20";
                        break;
                }
                loadChargingData(page, findName);
            }
        });
        // Copies the four detail-filter values from the dialog config into the fields that
        // loadChargingData reads.
        mFiltrateShadeDialog = new FiltrateShadeDialog(mActivity, new FiltrateShadeDialog.CallBack() {
            @Override
            public void commit(FiltrateShadeDialog.Config config) {
                mLabelType = config.labelType;
                mRuleType = config.ruleType;
                mDistance = config.distance;
                mOnlyHaveAvailable = config.onlyHaveAvailable;
                //重置为第一页
                page = 1;
                loadChargingData(page, findName);
            }
        });

        // Both dialogs show the dimming shade when opened, so their dismissal must hide it again
        // through onDismiss.
        mFiltrateAllDialog.setOnDismissListener(this);
        mFiltrateShadeDialog.setOnDismissListener(this);
    }

    public void OnRightButtonClick() {
        mFiltrateDialog.show();
    }

    /**
     * Starts in pull-down-only mode; onSuccess switches to BOTH when more rows can be loaded.
     */
    private void initRefresh() {
        //设置上下拉刷新
        mRefreshChargingFiltrate.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshChargingFiltrate.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mIsRefresh = true;
                page = 1;
                loadChargingData(page, findName);
                //到第五秒时，停止刷新
                MyApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                    }
                }, 5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mIsRefresh = false;
                //判断是否还有下一页
                if (mStationListBean != null && mStationListBean.isNext()) {
                    page++;
                    loadChargingData(page, findName);
                } else {
                    closeRefresh();
                }
            }
        });
    }

    /**
     * Guarded so that calls from the timer, onSuccess and the pull-up branch are harmless when no
     * refresh is running.
     */
    private void closeRefresh() {
        if (mRefreshChargingFiltrate.isRefreshing()) {
            mRefreshChargingFiltrate.onRefreshComplete();
        }
    }

    /**
     * Destroys any earlier client before making a new one, so calling this again does not leave a
     * second client running.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(mActivity);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次，
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    //设置充电站数据
    private void initList(ArrayList<HomeStationListBean.ListBean> list) {
        // The adapter is created only on the first call; the list given later is the same
        // mAllList, just grown.
        if (mChargingFiltrateAdapter == null) {
            mChargingFiltrateAdapter = new ChargingFiltrateAdapter(list);
        }
        // Binding the adapter and the row click listener happens only once; later pages only
        // refresh the data.
        if (mLvChargingFiltrate.getAdapter() == null) {
            mLvChargingFiltrate.setAdapter(mChargingFiltrateAdapter);
            //充电站列表点击事件
            mLvChargingFiltrate.setOnItemClickListener(this);

            LogUtils.e("设置Adapter");
        } else {
             /*有可能是多页的情况
            * 在这里应该去刷新Adapter*/
            mChargingFiltrateAdapter.setData(list);
            LogUtils.e("刷新Adapter");
        }
    }

    /**
     * Removing the footer first means it is added back only when the new reply reports no next
     * page, so it never appears twice.
     */
    private void loadChargingData(int page, String findName) {
        LogUtils.e("Makoto distance : " + mDistance);
        mLvChargingFiltrate.removeFooterView(mFootView);
        // A set distance gets "000" appended before sending, so a choice of "5" is sent as "5000";
        // an empty distance stays empty. Each request asks for 10 rows and sends the location as
        // "longitude,latitude".
        if ("".equals(mDistance)) {
            mStationListProtocol.setPostParams(mStationListProtocol.getSeachParams("" + page, "10", mLongitude + "," + mLatitude, mType, mDistance, mLabelType, mOnlyHaveAvailable, mRuleType, mOrderByValue, mInterfaceType, findName));
        } else {
            mStationListProtocol.setPostParams(mStationListProtocol.getSeachParams("" + page, "10", mLongitude + "," + mLatitude, mType, mDistance + "000", mLabelType, mOnlyHaveAvailable, mRuleType, mOrderByValue, mInterfaceType, findName));
        }
        // Request code 1 tags this search; its reply arrives in onSuccess.
        loadData(mStationListProtocol, 1);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 means a good fix. Only then are the coordinates stored and page 1
            // searched, since the search is centred on them.
            if (aMapLocation.getErrorCode() == 0) {
                // 定位类型
                aMapLocation.getLocationType();
                // 纬度
                mLatitude = aMapLocation.getLatitude();
                // 经度
                mLongitude = aMapLocation.getLongitude();
                // 精度 (米)
                aMapLocation.getAccuracy();
                loadChargingData(1, findName);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                showToast("定位权限被禁用,请授予应用定位权限");
            }
        }
    }

    /**
     * Reads the page field, not the value passed to loadChargingData, to decide whether this reply
     * starts a new list.
     */
    @Override
    protected void onSuccess(int requestCode, ResultBean result) {
        super.onSuccess(requestCode, result);
        if (result.isSuccess()) {
            if (page == 1) {
                mAllList.clear();
            }
            mStationListBean = JSONUtils.getObjectByJson(result.getData(), HomeStationListBean.class);
            // The last page adds the non-selectable footer and turns off pull-up loading.
            if (!mStationListBean.isNext()) {
                mLvChargingFiltrate.addFooterView(mFootView, null, false);
                mRefreshChargingFiltrate.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mRefreshChargingFiltrate.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // 用来获取对象
            mListByJson = mStationListBean.getList();
            //添加到集合
            mAllList.addAll(mListByJson);
            //防止空判断
            if (mAllList != null && mAllList.size() > 0) {
                //影藏
                mTvChargingFiltrateHint.setVisibility(View.GONE);
                // When rows exist, the hint is hidden and pull-up is enabled, and the adapter
                // receives the whole accumulated list.
                mRefreshChargingFiltrate.setMode(PullToRefreshBase.Mode.BOTH);
                initList(mAllList);
                closeRefresh();
            } else {
                mTvChargingFiltrateHint.setVisibility(View.VISIBLE);
                mRefreshChargingFiltrate.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                showToast("抱歉没有搜到相关信息!");
                closeRefresh();
            }
        } else {
            // On a failed pull-down the hint stays hidden; on a failed pull-up it is shown.
            mTvChargingFiltrateHint.setVisibility(mIsRefresh ? View.GONE : View.VISIBLE);
            mRefreshChargingFiltrate.setMode(PullToRefreshBase.Mode.BOTH);
            showToast(result.getExceptionDesc());
            // Undoes the page++ from a failed pull-up, so the next pull-up asks for the same page
            // again: page 3 fails, returns to 2, and the next pull requests 3.
            if (!mIsRefresh && page > 1) {
                page--;
            }
            closeRefresh();
        }
    }

    /**
     * Saves the position so collectEvent can update this row when the detail screen reports a
     * favorite change. The station id, current favorite flag and "longitude,latitude" are passed
     * as text.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPosition = position;
        HashMap<String, String> map = new HashMap<>();
        map.put("STATIONID", mAllList.get(position).getStationId());
        map.put("ISFAVORITE", mAllList.get(position).getIsFavorite() + "");
        map.put("LONLAT", mLongitude + "," + mLatitude);
        startActivity(map, StationDetailActivity.class);

    }


    /**
     * Supplies a HomeSearchItemHolder for each row, so rows are drawn with the same item layout as
     * the search results.
     */
    class ChargingFiltrateAdapter extends SupperAdapter<HomeStationListBean.ListBean> {

        public ChargingFiltrateAdapter(ArrayList<HomeStationListBean.ListBean> all) {
            super(all);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new HomeSearchItemHolder(mActivity);
        }
    }

    /**
     * Dispatches on view id. Sort buttons reload from page 1, filter rows open their dialog over
     * the shade, and the search icon hands the current coordinates to the search screen.
     */
    @OnClick({R.id.ll_charging_filtrate_all, R.id.charging_rb_nearby, R.id.iv_search, R.id.charging_rb_surplus, R.id.ll_charging_filtrate_filtration, R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_charging_filtrate_all:
                mFiltrateAllDialog.show();
                mLvChargingFiltrateShade.setVisibility(View.VISIBLE);
                break;
            case R.id.charging_rb_nearby:
                // Sort order "1" is used for nearby and "2" for surplus; both reset to page 1.
                mOrderByValue = "1";
                //重置为第一页
                page = 1;
                loadChargingData(page, findName);
                break;
            case R.id.charging_rb_surplus:
                mOrderByValue = "2";
                //重置为第一页
                page = 1;
                loadChargingData(page, findName);
                break;
            case R.id.ll_charging_filtrate_filtration:
                MobclickAgent.onEvent(mActivity, "24");//友盟统计点击次数
                mFiltrateShadeDialog.show();
                mLvChargingFiltrateShade.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_return:
                mActivity.finish();

                break;
            case R.id.iv_search:
                MobclickAgent.onEvent(mActivity, "25");//搜索按钮统计次数
                // The search screen receives the last known coordinates, which stay 0.0 until a
                // location fix has arrived.
                Intent intent = new Intent(UIUtils.getContext(), HomeSearchActivity.class);
                intent.putExtra("mLatitude", mLatitude);
                intent.putExtra("mLongitude", mLongitude);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called when either shade-showing dialog closes, whether by committing or by cancelling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        mLvChargingFiltrateShade.setVisibility(View.GONE);

    }


}
