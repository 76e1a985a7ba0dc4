/*
 * Shows the user's charging records as a paged list under a title bar, with pull-down to reload
 * and pull-up for further pages. refreshHolderView prepares the footer and request protocol, loads
 * page 1 and wires the refresh listener. Each successful response replaces or extends mAllList and
 * sets the footer and pull mode from the response's next flag. It then rebuilds the list adapter.
 * A failed load rolls back the page counter. Tapping a row logs an analytics event and treats
 * settled and unsettled orders differently.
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
import com.ixvaria.charging.ui.me.bean.RecordChargingBean;
import com.ixvaria.charging.ui.me.protocol.RecordChargingProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecordChargingHolder extends BaseTitleHolder implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_record_charging)
    NoScrollListView mLvRecordCharging;
    @Bind(R.id.refresh_record_charging)
    PullToRefreshScrollView mRefreshRecordCharging;
    /**
     * One-based page sent with each request, at 20 records per page.
     */
    private int page = 1;
    /**
     * Records from every page loaded so far; row i of the list is mAllList.get(i).
     */
    private List<RecordChargingBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Latest parsed response, read by the pull-up handler; null until a load succeeds.
     */
    private RecordChargingBean mRecordChargingBean;
    private RecordChargingProcotol mRecordChargingProcotol;
    private View mFootView;

    public RecordChargingHolder(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_record_charging);
    }

    @Override
    public void refreshHolderView(Object data) {
        // The footer is created before loadData because loadData removes it from the list first.
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.list_foot, null);
        mRecordChargingProcotol = new RecordChargingProcotol();

        loadData();
        initRefresh();
    }

    private void loadData() {
        // Removing it before each request keeps a reload of the last page from stacking a second
        // footer.
        mLvRecordCharging.removeFooterView(mFootView);
        mRecordChargingProcotol.setPostParams(mRecordChargingProcotol.getParams(UserData.getToken(), "", "", page + "", "20"));
        loadData(mRecordChargingProcotol, 1);
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        mRefreshRecordCharging.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshRecordCharging.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Page 1 tells onSuccess to discard the earlier pages.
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
                // Another page is requested only when the last response set its next flag.
                if (mRecordChargingBean.isNext()) {
                    page++;
                    loadData();
                } else {
                    closeRefresh();
                }
            }
        });
    }


    private void closeRefresh() {
        // The check lets both the five-second timer and onSuccess call this without completing a
        // refresh that has already ended.
        if (mRefreshRecordCharging.isRefreshing()) {
            mRefreshRecordCharging.onRefreshComplete();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Logs the tap with the analytics agent under event id "46" before checking the order.
        MobclickAgent.onEvent(mActivity, "46");
        // A paid value of 1 takes the first branch; any other value shows the unsettled-order
        // toast.
        if (mAllList.get(i).getPaid() == 1) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ISSHOW", "true");
            map.put("ORDERID", mAllList.get(i).getOrderId());
        } else {
            showToast("该订单未结算");
        }
    }

    @Override
    protected void onSuccess(int i, ResultBean resultBean) {
        super.onSuccess(i, resultBean);
        if (resultBean.isSuccess()) {
            // Only the first page clears the earlier records.
            if (page == 1) {
                mAllList.clear();
            }
            mRecordChargingBean = JSONUtils.getObjectByJson(resultBean.getData(), RecordChargingBean.class);
            // With no next page, the footer marks the end and pull-up is switched off. Otherwise
            // both pull directions are enabled.
            if (!mRecordChargingBean.isNext()) {
                mLvRecordCharging.addFooterView(mFootView, null, false);
                mRefreshRecordCharging.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mRefreshRecordCharging.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mAllList.addAll(mRecordChargingBean.getList());
            // initList builds a new adapter over mAllList on each call, so every success
            // re-attaches the list.
            initList();
        } else if (page > 1) {
            page--;
        }
        // Runs on success and failure alike so the indicator stops once a response arrives.
        closeRefresh();
    }

    private void initList() {
        RecordChargingAdapter adapter = new RecordChargingAdapter(mAllList);
        mLvRecordCharging.setAdapter(adapter);
        mLvRecordCharging.setOnItemClickListener(this);
    }

    /**
     * Each row is a RecordChargingItemHolder built on the holder's activity.
     */
    class RecordChargingAdapter extends SupperAdapter<RecordChargingBean.ListBean> {

        public RecordChargingAdapter(List<RecordChargingBean.ListBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new RecordChargingItemHolder(mActivity);
        }
    }
}
