/*
 * Lists charging records page by page in a pull-to-refresh scroll view. The request carries an
 * extra argument of 1, and rows are drawn by RecordOfChargingItemHolder built with 1.
 * refreshHolderView builds the footer and protocol, requests page 1 and installs the refresh
 * listener. Pull gestures set the page and call loadData. onSuccess merges each successful reply
 * into mAllList, records which page last loaded, switches pull mode by whether more pages exist
 * and rebuilds the list adapter.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.Bind;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.me.bean.RecordOfChargingBean;
import com.ixvaria.charging.ui.me.protocol.RecordOfChargingProtocol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：结束充电
 */

public class CloseRecordHolder extends BaseHolder implements AdapterView.OnItemClickListener {


    private RecordOfChargingProtocol mRecordOfChargingProtocol;
    private RecordOfChargingBean mRecordOfChargingBean;
    /**
     * Page of the latest request. Pull-down sets it to 1, and pull-up sets it to mLoadedPage + 1.
     */
    private int page = 1;
    /**
     * Last page whose reply succeeded. Pull-up counts from this value rather than from page, so a
     * failed page is requested again. Example: page 2 is loaded, a pull-up sends 3 and fails,
     * mLoadedPage stays 2, and the next pull-up sends 3 again.
     */
    private int mLoadedPage = 1;
    private List<RecordOfChargingBean.ListBean> mAllList = new ArrayList<>();
    private View mFootView;
    @Bind(R.id.lv_close_record)
    NoScrollListView mLvCloseRecord;
    @Bind(R.id.refresh_close_record)
    PullToRefreshScrollView mRefreshCloseRecord;

    public CloseRecordHolder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_close_record);
    }

    @Override
    public void refreshHolderView(Object o) {
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.list_foot, null);
        mRecordOfChargingProtocol = new RecordOfChargingProtocol();
        loadData();
        initRefresh();
    }

    private void loadData() {
        // The footer is removed before every request and added back only after a successful
        // last-page reply, so it is never shown twice.
        mLvCloseRecord.removeFooterView(mFootView);
        mRecordOfChargingProtocol.setPostParams(mRecordOfChargingProtocol.getParams(UserData.getToken(), "", "", page + "", "20", "1"));
        loadData(mRecordOfChargingProtocol, 1);
    }

    private void initRefresh() {
        mRefreshCloseRecord.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshCloseRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                loadData();
                // Stops the spinner after 5000 ms whether or not a reply has come. closeRefresh
                // skips the call if refreshing has already stopped.
                MyApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                    }
                }, 5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // If the last reply had no next page, nothing is requested and the pull just ends.
                if (mRecordOfChargingBean.isNext()) {
                    page = mLoadedPage + 1;
                    loadData();
                } else {
                    closeRefresh();
                }
            }
        });
    }

    private void closeRefresh() {
        if (mRefreshCloseRecord.isRefreshing())
            mRefreshCloseRecord.onRefreshComplete();
    }

    @Override
    protected void onSuccess(int resultCode, ResultBean resultBean) {
        super.onSuccess(resultCode, resultBean);
        if (resultBean.isSuccess()) {
            // A page-1 reply replaces the rows instead of appending to them.
            if (page == 1) {
                mAllList.clear();
            }
            // Set only on success. A failed reply leaves mLoadedPage unchanged and shows no
            // message here.
            mLoadedPage = page;
            mRecordOfChargingBean = JSONUtils.getObjectByJson(resultBean.getData(), RecordOfChargingBean.class);
            if (!mRecordOfChargingBean.isNext()) {
                // A non-selectable footer takes no clicks, so clicked positions match mAllList
                // indexes.
                mLvCloseRecord.addFooterView(mFootView, null, false);
                // On the last page pull-up is disabled; otherwise BOTH allows loading more.
                mRefreshCloseRecord.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mRefreshCloseRecord.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mAllList.addAll(mRecordOfChargingBean.getList());
            initList();
        }
        // Also runs for failed replies, so they stop the spinner too.
        closeRefresh();
    }

    private void initList() {
        // Every successful reply sets a new adapter over mAllList and registers the click listener
        // again.
        OpenRecordAdapter openRecordAdapter = new OpenRecordAdapter(mAllList);
        mLvCloseRecord.setAdapter(openRecordAdapter);
        mLvCloseRecord.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> map = new HashMap<>();
        // The tapped row's position indexes mAllList directly, and its order id goes into the map.
        map.put("ORDERID", mAllList.get(position).getOrderId());
    }


    class OpenRecordAdapter extends SupperAdapter<RecordOfChargingBean.ListBean> {

        public OpenRecordAdapter(List<RecordOfChargingBean.ListBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int i) {
            // Every row uses RecordOfChargingItemHolder, built with the value 1.
            return new RecordOfChargingItemHolder(mActivity, 1);
        }
    }
}
