/*
 * Shows a paged list of recharge records inside a pull-to-refresh scroll view. refreshHolderView
 * builds the request protocol and the footer, requests page 1 and wires the refresh listener.
 * Pulling down restarts at page 1, and pulling up asks for the next page while the last response
 * says more exist. Each successful response clears the accumulated list on page 1, appends the new
 * records, sets the footer and pull mode, and hands the list to one shared adapter. Tapping a row
 * opens the wallet details screen with that record's id.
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
import com.ixvaria.charging.ui.me.activity.WalletDetailsActivity;
import com.ixvaria.charging.ui.me.bean.RechargeRecordBean;
import com.ixvaria.charging.ui.me.protocol.RechargeRecordProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeRecordFragmentHolder extends BaseHolder implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_recharge_record)
    NoScrollListView mLvRechargeRecord;
    @Bind(R.id.refresh_recharge)
    PullToRefreshScrollView mRefreshRecharge;
    /**
     * Last parsed response; its next flag decides whether a pull-up loads another page. It stays
     * null until the first successful response.
     */
    private RechargeRecordBean mRechargeRecordBean;
    /**
     * One-based page number sent with each request. It is raised before a pull-up load and lowered
     * again when that load fails, so it tracks the last page shown.
     */
    private int page = 1;
    /**
     * Records of every page loaded so far, in load order. Indexes here match row positions in
     * onItemClick.
     */
    private List<RechargeRecordBean.ListBean> mAllList = new ArrayList<>();
    private RechargeRecordProcotol mRechargeRecordProcotol;
    /**
     * End-of-list footer, attached once the server reports no further page.
     */
    private View mFootView;

    public RechargeRecordFragmentHolder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_recharge_record);
    }

    @Override
    public void refreshHolderView(Object data) {
        mRechargeRecordProcotol = new RechargeRecordProcotol();
        // The footer must exist before loadData runs, because loadData removes it first.
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.list_foot, null);
        loadData();
        initRefresh();
    }

    private void loadData() {
        // Removing the footer before each request keeps it from being added twice when the last
        // page is loaded again. Removing a footer that is not attached has no effect.
        mLvRechargeRecord.removeFooterView(mFootView);
        // Sends the token, two empty strings, the page as text and a page size of 20. For page 3
        // the last two params are "3" and "20".
        mRechargeRecordProcotol.setPostParams(mRechargeRecordProcotol.getParams(UserData.getToken(), "", "", page + "", "20"));
        loadData(mRechargeRecordProcotol, 1);
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        // Pull-down only at first; onSuccess switches to both directions when another page exists.
        mRefreshRecharge.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshRecharge.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to page 1 makes onSuccess clear mAllList before appending.
                page = 1;
                loadData();

                //延时5秒 关闭刷新
                MyApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                    }
                }, 5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Reads the flag of the latest response. For example, after page 2 reports no next
                // page, a pull-up only ends the refresh indicator.
                if (mRechargeRecordBean.isNext()) {
                    page++;
                    loadData();
                } else {
                    closeRefresh();
                }
            }
        });
    }

    private void closeRefresh() {
        // The check lets both the delayed close and onSuccess call this without completing a
        // refresh that has already ended.
        if (mRefreshRecharge.isRefreshing()) {
            mRefreshRecharge.onRefreshComplete();
        }
    }

    @Override
    protected void onSuccess(int i, ResultBean object) {
        super.onSuccess(i, object);
        if (object.isSuccess()) {
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                mAllList.clear();
            }
            mRechargeRecordBean = JSONUtils.getObjectByJson(object.getData(), RechargeRecordBean.class);
            // With no further page, the footer is shown and only pull-down is allowed. Otherwise
            // pull-up is enabled too.
            if (!mRechargeRecordBean.isNext()) {
                mLvRechargeRecord.addFooterView(mFootView, null, false);
                mRefreshRecharge.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mRefreshRecharge.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mAllList.addAll(mRechargeRecordBean.getList());
            initListView(mAllList);
        }else{
            // Undoes the increment from a failed pull-up so the next pull-up asks for the same
            // page again. For example, a failed page 3 leaves page at 2. Page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            showToast(object.getExceptionDesc());
        }
        // Runs on both success and failure so the indicator stops as soon as a response arrives.
        closeRefresh();
    }

    private RechargeRecordAdapter mRechargeRecordAdapter;

    /**
     * The adapter is built only once, around mAllList. Later calls pass the list to setData on the
     * attached adapter instead of creating a new one.
     */
    private void initListView(List<RechargeRecordBean.ListBean> mAllList) {
        if (mRechargeRecordAdapter == null) {
            mRechargeRecordAdapter = new RechargeRecordAdapter(mAllList);
        }
        if (mLvRechargeRecord.getAdapter() == null) {
            mLvRechargeRecord.setAdapter(mRechargeRecordAdapter);
            mLvRechargeRecord.setOnItemClickListener(this);
        } else {
            mRechargeRecordAdapter.setData(mAllList);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes mAllList directly. The footer sits after every record and is added as
        // non-selectable.
        String id1 = mAllList.get(position).getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("STARTTYPE", "RechargeRecord");
        map.put("rechargeId", id1);
        startActivity(map, WalletDetailsActivity.class);
    }

    /**
     * Each row is a RechargeRecordItemHolder built on the holder's activity.
     */
    class RechargeRecordAdapter extends SupperAdapter<RechargeRecordBean.ListBean> {

        public RechargeRecordAdapter(List<RechargeRecordBean.ListBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new RechargeRecordItemHolder(mActivity);
        }
    }
}
