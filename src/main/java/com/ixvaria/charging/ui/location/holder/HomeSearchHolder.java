/*
 * Drives the charging-station search screen: it reads a starting coordinate from the intent,
 * starts a one-shot location fix, restores search history and fires a first search. Keywords typed
 * in or picked from history tags go through loadChargingData, which posts paging, location and
 * filter parameters with the shared HomeStationListProtocol. onSuccess then appends each page to
 * mAllList, which the list adapter displays. mPage, mSearchName and mStationListBean are shared
 * between the pull-to-refresh callbacks and the response handler, and a page-1 response resets the
 * accumulated list. Tapping a row opens the station detail screen and remembers its index, so a
 * favorite change posted back over EventBus updates that row.
 */
package com.ixvaria.charging.ui.location.holder;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.ixvaria.charging.event.CollectEvent;
import com.ixvaria.charging.ui.location.bean.HomeStationListBean;
import com.ixvaria.charging.ui.location.protocol.HomeStationListProtocol;
import com.ixvaria.charging.ui.location.rn.StationDetailActivity;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.LogUtils;
import com.ixvaria.charging.utils.SPUtil;
import com.ixvaria.charging.utils.SystemUtil;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchHolder extends BaseHolder implements AMapLocationListener, AdapterView.OnItemClickListener {

    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.flow_layout)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.tv_empty_hint)
    TextView mTvEmptyHint;
    @Bind(R.id.lv_search)
    NoScrollListView mLvHomeSearch;
    @Bind(R.id.prsv_search)
    PullToRefreshScrollView mPrsvSearch;
    @Bind(R.id.ll_history)
    LinearLayout mLlHistory;
    /**
     * Coordinates start from the intent extras (0 when absent) and are replaced once a location
     * fix succeeds. Every search and detail request sends them as "longitude,latitude".
     */
    private double mLatitude;
    private double mLongitude;
    private View mFootView;
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * These filter values keep their initial values in this class and are passed unchanged to each
     * search.
     */
    private String mOnlyHaveAvailable = "";
    private String mInterfaceType = "";
    private String mLabelType = "";
    private TagAdapter<String> mTagAdapter;
    /**
     * History keywords, most recent first. The same list backs mTagAdapter, so it must be changed
     * in place and followed by notifyDataChanged.
     */
    private List<String> mVals = new ArrayList<>();
    /**
     * Last parsed response. Its isNext flag decides whether pull-up loads another page.
     */
    private HomeStationListBean mStationListBean;
    private String mSearchName = "";//根据关键字代电站查询
    private LayoutInflater mInflater;
    private ArrayList<HomeStationListBean.ListBean> mListByJson;
    /**
     * Every station loaded so far for the current keyword, across pages. It is cleared when a
     * page-1 response arrives.
     */
    private ArrayList<HomeStationListBean.ListBean> mAllList;
    /**
     * 1-based page number. Any new search or pull-down resets it to 1, and pull-up increments it.
     */
    private int mPage = 1;
    private HomeSearchAdapter mHomeSearchAdapter;
    private String mOrderByValue = "1";
    private String mDistance = "";
    private String mRuleType = "";
    private String mType = "";
    private HomeStationListProtocol mStationListProtocol;
    private int mPosition;
    private SPUtil mSPUtil;

    public HomeSearchHolder(BaseActivity context) {
        super(context);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.activity_home_search);
    }

    @Override
    public void refreshHolderView(Object bean) {
        mLatitude = getIntent().getDoubleExtra("mLatitude", 0);
        mLongitude = getIntent().getDoubleExtra("mLongitude", 0);
        mSPUtil = new SPUtil(UIUtils.getContext());
        mAllList = new ArrayList<>();
        // This registration is balanced by destroy, which unregisters.
        EventBus.getDefault().register(this);
        mInflater = LayoutInflater.from(mActivity);
        // Footer marking the end of results, added once no further page exists.
        mFootView = mInflater.inflate(R.layout.list_foot, null);
        // Order matters: initLocation creates mStationListProtocol and mSPUtil is set above, and
        // updateData below uses both to read history and fire the first search.
        initRefresh();
        initLocation();
        initEdt();

        mTagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tag runs a search directly but does not call save, so its place in the
                // history is unchanged.
                mSearchName = mVals.get(position);
                mEdtSearch.setText(mSearchName);
                mPage = 1;
                loadChargingData(mPage, mSearchName);
                return false;
            }
        });
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.e("Taro 按下了回车嘿嘿");
                // Blank input only shows a hint. Returning true keeps the keyboard action from
                // being handled further.
                if ("".equals(mEdtSearch.getText().toString().trim())) {
                    showToast("请输入搜索关键字");
                    return true;
                }
                SystemUtil.hideInputMethod(mActivity);
                mSearchName = v.getText().toString().trim();
                if (!TextUtils.isEmpty(mSearchName)) {
                    // Saving before loading puts the keyword at the head of the history. For
                    // example, history ["b","a"] plus a search for "a" becomes ["a","b"].
                    save(mSearchName);
                    mPage = 1;
                    loadChargingData(mPage, mSearchName);
                }
                return true;
            }
        });
        mEdtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mLlHistory.setVisibility(View.VISIBLE);
                mFlowLayout.setVisibility(View.VISIBLE);
                // Returning false lets the field still take focus and place the cursor normally.
                return false;
            }
        });
        mLvHomeSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mActivity.hidderKeyboard();
                // Touching the results hides the history so the list has the screen. Returning
                // false keeps scrolling and item clicks working.
                mLlHistory.setVisibility(View.GONE);
                mFlowLayout.setVisibility(View.GONE);
                return false;
            }
        });
        updateData();
    }

    public void save(String key) {
        // Removing any earlier copy first keeps each keyword once, so a repeat search only moves
        // it to the front.
        if (mVals.contains(key)) {
            mVals.remove(key);
        }
        mVals.add(0, key);
        Iterator iterator = mVals.iterator();
        String str = "";
        while (iterator.hasNext()) {
            // The list is stored as a comma-joined string with a trailing comma, e.g. ["a","b"]
            // becomes "a,b,". Since key was just added, the string is never empty here, so the
            // history row is always shown.
            str = str + iterator.next() + ",";
        }
        if (!TextUtils.isEmpty(str)) {
            mSPUtil.putString("searchHistory", str);
            mLlHistory.setVisibility(View.VISIBLE);
        }
        mTagAdapter.notifyDataChanged();
    }

    //清除历史记录
    public void cleanHistory() {
        // The list is cleared in place because the tag adapter holds this same instance.
        mVals.clear();
        mSPUtil.putString("searchHistory", "");
        mTagAdapter.notifyDataChanged();
        mLlHistory.setVisibility(View.GONE);
    }

    public void updateData() {
        String searchHistory = mSPUtil.getString("searchHistory", "");
        // split drops trailing empty strings, so "a,b," gives ["a","b"]. An empty history gives
        // [""], and remove("") drops that single entry so an unused history leaves the row hidden.
        String[] values = searchHistory.split(",");
        mVals.addAll(Arrays.asList(values));
        mVals.remove("");
        mLlHistory.setVisibility(mVals.size() == 0 ? View.GONE : View.VISIBLE);
        mTagAdapter.notifyDataChanged();
        // This first load uses page 1 and an empty keyword.
        loadChargingData(mPage, mSearchName);
    }

    private void initRefresh() {
        // Pull-up stays off until a response reports a further page.
        mPrsvSearch.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPrsvSearch.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mPage = 1;
                loadChargingData(mPage, mSearchName);
                // Fallback: this stops the spinner after 5000 ms even when no response
                // arrives.
                MyApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                    }
                }, 5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // mStationListBean comes from the last response. The BOTH mode that allows pull-up
                // is only set when that response had isNext true.
                if (mStationListBean.isNext()) {
                    mPage++;
                    loadChargingData(mPage, mSearchName);
                } else {
                    closeRefresh();
                }
            }
        });
    }

    /**
     * 关闭下拉刷新
     */
    private void closeRefresh() {
        // The guard makes a late call do nothing, such as the 5000 ms fallback after a response
        // has already closed the spinner.
        if (mPrsvSearch.isRefreshing()) {
            mPrsvSearch.onRefreshComplete();
        }
    }

    private void loadChargingData(int mPage, String mSearchName) {
        // The parameters shadow the fields of the same name. The page size is fixed at "10" and
        // the location is sent longitude first.
        mStationListProtocol.setPostParams(mStationListProtocol.getSeachParams(mPage + "", "10"
                , mLongitude + "," + mLatitude, mType, mDistance, mLabelType, mOnlyHaveAvailable, mRuleType, mOrderByValue, mInterfaceType, mSearchName));
        // The result arrives in onSuccess. Request id 1 is the only id this class sends.
        loadData(mStationListProtocol, 1);
    }

    private void initEdt() {
        mEdtSearch.setFocusable(true);
        mEdtSearch.setFocusableInTouchMode(true);
        mEdtSearch.requestFocus();
        mActivity.getWindow().setSoftInputMode(5);
    }

    private void initLocation() {
        mStationListProtocol = new HomeStationListProtocol();
        mlocationClient = new AMapLocationClient(mActivity);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Only a single fix is requested. Its listener updates the coordinates for later searches
        // but does not start a search itself.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
        // Stops the location client, so no further fixes reach this holder.
        mlocationClient.onDestroy();
    }

    public void resume() {
        // Re-binding the accumulated list on return shows favorite flags that collectEvent changed
        // while the detail screen was open.
        initList(mAllList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectEvent(CollectEvent event) {
        // mPosition indexes the full list shown in the adapter
        mAllList.get(mPosition).setIsFavorite(event.isCollect);
    }

    private void initList(ArrayList<HomeStationListBean.ListBean> list) {
        // The adapter is built once around mAllList, and later calls only hand it new data.
        if (mHomeSearchAdapter == null) {
            mHomeSearchAdapter = new HomeSearchAdapter(list);
        }
        // The scroll listener, adapter and item click listener are attached only on the first
        // call.
        if (mLvHomeSearch.getAdapter() == null) {
            mLvHomeSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    LogUtils.e("list : " + scrollState);
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    LogUtils.e("list2 : " + firstVisibleItem);
                }
            });
            mLvHomeSearch.setAdapter(mHomeSearchAdapter);
            mLvHomeSearch.setOnItemClickListener(this);
            LogUtils.e("设置Adapter");
        } else {
            mHomeSearchAdapter.setData(list);
            LogUtils.e("刷新Adapter");
        }
    }

    @Override
    protected void onSuccess(int requestId, ResultBean resultBean) {
        super.onSuccess(requestId, resultBean);
        if (resultBean.isSuccess()) {
            // mPage here is the field, i.e. the page of the request just made. Page 1 starts a
            // fresh result set.
            if (mPage == 1) {
                mAllList.clear();
            }
            mStationListBean = JSONUtils.getObjectByJson(resultBean.getData(), HomeStationListBean.class);
            if (!mStationListBean.isNext()) {
                // Removing the footer first keeps a repeated last page from adding a second one.
                // The false argument makes the footer non-selectable.
                mLvHomeSearch.removeFooterView(mFootView);
                mLvHomeSearch.addFooterView(mFootView, null, false);
                // On the last page pull-up is turned off; otherwise both directions are enabled.
                mPrsvSearch.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPrsvSearch.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mListByJson = mStationListBean.getList();
            mAllList.addAll(mListByJson);
            if (mAllList != null && mAllList.size() > 0) {
                mTvEmptyHint.setVisibility(View.GONE);
                initList(mAllList);
                closeRefresh();
            } else {
                mTvEmptyHint.setVisibility(View.VISIBLE);
                showToast("抱歉，没有搜到相关信息");
                closeRefresh();
            }
            // With no results the end marker is dropped so the empty hint stands alone.
            if (mAllList.size() == 0) {
                mLvHomeSearch.removeFooterView(mFootView);
            }
        } else {
            // On failure the current results are kept and the server's message is shown.
            mTvEmptyHint.setVisibility(View.VISIBLE);
            showToast(resultBean.getExceptionDesc());
            closeRefresh();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 marks a successful fix, and only then are the coordinates replaced.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源
                mLatitude = amapLocation.getLatitude();
                mLongitude = amapLocation.getLongitude();
                amapLocation.getAccuracy();//获取精度信息
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // On any error the previous coordinates, from the intent or 0, stay in use.
                showToast("定位权限被禁用,请授予应用定位权限");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored so collectEvent knows which row to update when the detail screen reports a
        // favorite change.
        mPosition = position;
        // position indexes mAllList directly, matching the adapter's data.
        String stationId = mAllList.get(position).getStationId();
        HashMap<String, String> map = new HashMap<>();
        map.put("STATIONID", stationId);
        // Longitude comes first here, the same order as in the search request.
        map.put("LONLAT", mLongitude + "," + mLatitude);
        startActivity(map, StationDetailActivity.class);
    }

    @OnClick({R.id.iv_return, R.id.iv_search, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                SystemUtil.hideInputMethod(mActivity);
                mActivity.finish();
                break;
            case R.id.iv_search:
                // The search button repeats the keyboard-action path: blank check, save to
                // history, then reload page 1.
                if ("".equals(mEdtSearch.getText().toString().trim())) {
                    showToast("请输入搜索关键字");
                    return;
                }
                SystemUtil.hideInputMethod(mActivity);
                mSearchName = mEdtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(mSearchName)) {
                    save(mSearchName);
                    mPage = 1;
                    loadChargingData(mPage, mSearchName);
                }
                break;
            case R.id.iv_del:
                // Clears both the in-memory and the stored history.
                cleanHistory();
                break;
        }
    }

    private class HomeSearchAdapter extends SupperAdapter<HomeStationListBean.ListBean> {

        private HomeSearchAdapter(ArrayList<HomeStationListBean.ListBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            // Each row gets a new HomeSearchItemHolder tied to the host activity.
            return new HomeSearchItemHolder(mActivity);
        }
    }

}
