/*
 * Shows recharge records page by page in a list inside a pull-to-refresh scroll view.
 * refreshHolderView creates the request protocol and the footer, requests the first page and
 * installs the refresh listener. Pull gestures then change the page counter and call loadData
 * again. Each reply reaches onSuccess, which resets or extends the shared mAllList, switches the
 * pull mode by whether a next page exists and hands the list to a single reused adapter. Tapping a
 * row opens WalletDetailsActivity for that record's id.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.Bind;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.BaseTitleHolder;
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

/**
* 消费明细
*/
public class ChargeDetailsHolder  extends BaseTitleHolder implements AdapterView.OnItemClickListener {
    /**
     * Page number sent with the next request. It starts at 1, pull-down resets it to 1, pull-up
     * raises it, and a failed reply steps it back.
     */
    private int page = 1;
    @Bind(R.id.lv_recharge_record)
    NoScrollListView mLvRechargeRecord;
    @Bind(R.id.refresh_recharge)
    PullToRefreshScrollView mRefreshRecharge;
    private RechargeRecordProcotol mRechargeRecordProcotol;
    private RechargeRecordBean mRechargeRecordBean;
    private View mFootView;
    private RechargeRecordAdapter mRechargeRecordAdapter;
    /**
     * Holds every row loaded so far, in page order. The adapter is built on this same list, and
     * row clicks index into it.
     */
    private List<RechargeRecordBean.ListBean> mAllList = new ArrayList<>();

    public ChargeDetailsHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.fragment_recharge_record);
    }

    @Override
    public void refreshHolderView(Object item) {
        // loadData reads both the protocol and the footer, so both must exist before it is called.
        mRechargeRecordProcotol = new RechargeRecordProcotol();
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.list_foot, null);
        loadData();
        initRefresh();
    }

    private void loadData() {
        // The footer is removed before each request and is added back only when a successful reply
        // reports no next page, so at most one footer is shown.
        mLvRechargeRecord.removeFooterView(mFootView);
        // The current page number is sent as a string along with the user's token.
        mRechargeRecordProcotol.setPostParams(mRechargeRecordProcotol.getParams(UserData.getToken(), "", "", page+"", "20"));
        loadData(mRechargeRecordProcotol, 1);
    }

    private void initRefresh() {
        // Starts in pull-down-only mode; onSuccess widens it to BOTH once a reply says more pages
        // exist.
        mRefreshRecharge.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshRecharge.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                loadData();
                // Stops the spinner after 5000 ms even if no reply has arrived. closeRefresh does
                // nothing if refreshing has already ended.
                MyApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                    }
                }, 5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Decides from the last parsed reply. When that reply had no next page, nothing is
                // requested and the pull is simply ended.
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
        if (mRefreshRecharge.isRefreshing()) {
            mRefreshRecharge.onRefreshComplete();
        }
    }

    @Override
    protected void onSuccess(int resultCode, ResultBean resultBean) {
        super.onSuccess(resultCode, resultBean);
        if (resultBean.isSuccess()) {
            // A first-page reply replaces the rows, so a pull-down refresh does not duplicate
            // entries.
            if (page == 1) {
                mAllList.clear();
            }
            mRechargeRecordBean = JSONUtils.getObjectByJson(resultBean.getData(), RechargeRecordBean.class);
            if (!mRechargeRecordBean.isNext()) {
                // Passing false for isSelectable keeps the footer from taking clicks. Clicked
                // positions therefore equal their index in mAllList.
                mLvRechargeRecord.addFooterView(mFootView,null,false);
                // On the last page only pull-down stays enabled; otherwise BOTH lets a pull-up
                // load the next page.
                mRefreshRecharge.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mRefreshRecharge.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mAllList.addAll(mRechargeRecordBean.getList());
            initListView(mAllList);
        } else {
            // On failure the rows stay as they were, the page steps back so the same page is
            // asked for again, and the spinner is still stopped below.
            if (page > 1) {
                // Example: page 2 is shown, a pull-up asks for page 3 and fails, page goes back to
                // 2, and the next pull-up asks for 3 again.
                page--;
            }
            showToast(resultBean.getExceptionDesc());
        }
        // Runs after both successful and failed replies, so either kind stops the spinner.
        closeRefresh();
    }

    private void initListView(List<RechargeRecordBean.ListBean> allList) {
        // The adapter is created once over mAllList itself. Later calls reuse it and pass the list
        // through setData instead of setting a new adapter.
        if (mRechargeRecordAdapter == null) {
            mRechargeRecordAdapter = new RechargeRecordAdapter(allList);
        }
        if (mLvRechargeRecord.getAdapter() == null) {
            mLvRechargeRecord.setAdapter(mRechargeRecordAdapter);
            mLvRechargeRecord.setOnItemClickListener(this);
        } else {
            mRechargeRecordAdapter.setData(allList);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sends the start type and this row's id to WalletDetailsActivity in the map given to
        // startActivity.
        String rechargeId = mAllList.get(position).getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("STARTTYPE", "RechargeRecord");
        map.put("rechargeId", rechargeId);
        startActivity(map, WalletDetailsActivity.class);
    }


    class RechargeRecordAdapter extends SupperAdapter<RechargeRecordBean.ListBean> {

        public RechargeRecordAdapter(List<RechargeRecordBean.ListBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int type) {
            // Every row uses a RechargeRecordItemHolder, whatever its type.
            return new RechargeRecordItemHolder(mActivity);
        }
    }
}
