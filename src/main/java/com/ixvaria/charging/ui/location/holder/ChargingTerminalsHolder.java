/*
 * Shows the charging terminals of one station as a paged list inside a pull-to-refresh scroll
 * view, filtered by a radio group into all, fast, slow or free terminals. refreshHolderView must
 * run first, since it reads the station id from the hosting activity's intent, creates both
 * protocol objects and the footer, and issues the first request. Each request goes through
 * loadData with a request code, and onSuccess routes the reply by that code. List pages are
 * appended to mAllList and the adapter is rebuilt, while a pile lookup opens PileDetailActivity.
 * Pull gestures, filter changes and replies all read or reset page, tremId and mAllList.
 */
package com.ixvaria.charging.ui.location.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Bind;

import com.ixvaria.charging.MyApplication;
import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.location.activity.PileDetailActivity;
import com.ixvaria.charging.ui.location.bean.ChargingTerminalsBean;
import com.ixvaria.charging.ui.location.protocol.ChargingTerminalsProcotol;
import com.ixvaria.charging.ui.qrcode.bean.ChargingPileBean;
import com.ixvaria.charging.ui.qrcode.protocol.QrCodeProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class ChargingTerminalsHolder extends BaseHolder implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

    @Bind(R.id.rb_charging_terminals)
    RadioGroup mRbChargingTerminals;
    @Bind(R.id.lv_charging_terminals)
    NoScrollListView mLvChargingTerminals;
    @Bind(R.id.refresh_charging)
    PullToRefreshScrollView mRefreshCharging;


    private ChargingTerminalsProcotol mChargingTerminalsProcotol;
    private QrCodeProcotol mQrCodeProcotol;
    /**
     * This is the 1-based page number sent with each list request. Pull-down and filter changes
     * reset it to 1, pull-up increments it, and onSuccess checks it to decide whether to clear
     * mAllList.
     */
    private int page = 1;
    private List<ChargingTerminalsBean.ResultBean> mList;
    private ChargingTerminalsBean mChargingTerminalsBean;
    /**
     * This list gathers every page since the last reset, and both the adapter and item clicks
     * index into it. mList holds only the latest page.
     */
    private List<ChargingTerminalsBean.ResultBean> mAllList;
    private String mStationid;
    /**
     * The footer is added when the server reports no next page. loadData removes it before each
     * request, so it is never added on top of an earlier copy.
     */
    private View mFootView;

    /**
     * onSuccess switches on these request codes to tell list replies from pile lookups.
     */
    private final int CHARGINGTERMINALSPROCOTOL = 1;
    private final int QRCODEPROCOTOL = 2;
    private String tremId = "";    //充点状态(空为全部，fast为快充，slow为慢充，free为空闲)

    public ChargingTerminalsHolder(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_charging_terminals);
    }

    @Override
    public void refreshHolderView(Object data) {
        mAllList = new ArrayList<>();
        // This is null if the activity was started without a STATIONID extra. The value is passed
        // unchanged into every list request.
        mStationid = mFragment.getActivity().getIntent().getStringExtra("STATIONID");
        mQrCodeProcotol = new QrCodeProcotol();
        mChargingTerminalsProcotol = new ChargingTerminalsProcotol();
        mRbChargingTerminals.setOnCheckedChangeListener(this);
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.list_foot, null);
        initRefresh();
        loadData();
    }

    private void initRefresh() {
        // BOTH lets a pull-down reload from page 1 and a pull-up fetch the next page.
        mRefreshCharging.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshCharging.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mRefreshCharging.setMode(PullToRefreshBase.Mode.BOTH);
                page = 1;
                loadData();
                // This closes the spinner after 5000 ms even if no reply arrives. If the reply
                // comes first, closeRefresh finds nothing refreshing and does nothing.
                MyApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                    }
                }, 5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pages only after a list response has arrived, because mChargingTerminalsBean is
                // only assigned in onSuccess.
                if (mChargingTerminalsBean != null && mChargingTerminalsBean.isHasNextPage()) {
                    //如果下一页有数据
                    page++;
                    loadData();
                } else {
                    closeRefresh();
                }
            }
        });
    }

    private void closeRefresh() {
        // The guard makes calls from onSuccess, from a failed reply or from the delayed runnable
        // do nothing when no pull gesture is in progress.
        if (mRefreshCharging.isRefreshing()) {
            mRefreshCharging.onRefreshComplete();
        }
    }


    @Override
    protected void onSuccess(int requestCode, ResultBean bean) {
        super.onSuccess(requestCode, bean);
        if (bean.isSuccess()) {
            switch (requestCode) {
                case CHARGINGTERMINALSPROCOTOL:
                    // Page 1 is a fresh result set (first load, pull-down or filter change), so
                    // earlier pages are dropped before appending.
                    if (page == 1) {
                        mAllList.clear();
                    }
                    // The page bean is kept so that onPullUpToRefresh can check isHasNextPage.
                    mChargingTerminalsBean = JSONUtils.getObjectByJson(bean.getData(), ChargingTerminalsBean.class);
                    mList = mChargingTerminalsBean.getResult();
                    // A page with no result array adds no rows but still updates the paging state
                    // below.
                    if (mList != null) {
                        mAllList.addAll(mList);
                    }
                    if (!mChargingTerminalsBean.isHasNextPage()) {   //如果为true 还有下一页
                        // On the last page the footer is shown, and PULL_FROM_START turns off
                        // pull-up. The next loadData restores BOTH.
                        mLvChargingTerminals.addFooterView(mFootView, null, false);
                        mRefreshCharging.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // A new adapter is built over the whole accumulated list on every page. For
                    // example, after page 3 with 20 rows each, it holds up to 60 items.
                    initList(mAllList);
                    closeRefresh();
                    break;
                case QRCODEPROCOTOL:
                    // This is the reply to an item click. The pile bean is passed serialized under
                    // CHARGINGPILEBEAN, and its charge code is sent as both qrcodeContent and
                    // chargeCode.
                    ChargingPileBean chargingPileBean = JSONUtils.getObjectByJson(bean.getData(), ChargingPileBean.class);
                    Intent intent = new Intent(mActivity, PileDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CHARGINGPILEBEAN", chargingPileBean);
                    intent.putExtras(bundle);
                    intent.putExtra("qrcodeContent", chargingPileBean.getChargeCode());
                    intent.putExtra("chargeCode", chargingPileBean.getChargeCode());
                    mActivity.startActivity(intent);
                    break;
            }

        } else {
            // A failed reply of either kind shows the server's description and stops any refresh
            // spinner.
            showToast(bean.getExceptionDesc());
            closeRefresh();
        }

    }

    private void initList(List<ChargingTerminalsBean.ResultBean> mList) {
        ChargingTerminalsAdapter chargingTerminalsAdapter = new ChargingTerminalsAdapter(mList);
        mLvChargingTerminals.setAdapter(chargingTerminalsAdapter);
        mLvChargingTerminals.setOnItemClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is read from the group, not from the checkedId argument. An id outside
        // the four buttons leaves tremId unchanged but still reloads.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_charging_all:
                tremId = "";
                break;
            case R.id.rb_charging_fast:
                tremId = "fast";
                break;
            case R.id.rb_charging_leisure:
                tremId = "free";
                break;
            case R.id.rb_charging_low:
                tremId = "slow";
                break;
        }
        // A new filter restarts paging at 1 so that onSuccess replaces the list, and the scroll
        // view returns to the top.
        page = 1;
        mRefreshCharging.getRefreshableView().smoothScrollTo(0,0);
        loadData();
    }

    private void loadData() {
        // Removing the footer and restoring BOTH before every request undoes the last-page state,
        // since a reload may again have further pages.
        mLvChargingTerminals.removeFooterView(mFootView);
        mRefreshCharging.setMode(PullToRefreshBase.Mode.BOTH);
        // This sends the token, the page, a fixed page size of 20, the station id and the tremId
        // filter, all as strings. For example, the second page of fast terminals sends "2", "20",
        // the station id and "fast".
        mChargingTerminalsProcotol.setPostParams(mChargingTerminalsProcotol.getParams(UserData.getToken(), "" + page, "20", mStationid, tremId));
        loadData(CHARGINGTERMINALSPROCOTOL, mChargingTerminalsProcotol, 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mAllList directly, which matches the rows because initList builds the
        // adapter over mAllList.
        mQrCodeProcotol.setPostParams(mQrCodeProcotol.getParams(mAllList.get(position).getPileCode(), "", UserData.getToken()));
        loadData(QRCODEPROCOTOL, mQrCodeProcotol, 1);
    }

    /**
     * The adapter is an inner class so each row holder can be built with the outer holder's
     * mActivity. Every position gets a new ChargingTerminalsItemHolder.
     */
    class ChargingTerminalsAdapter extends SupperAdapter<ChargingTerminalsBean.ResultBean> {

        private ChargingTerminalsAdapter(List<ChargingTerminalsBean.ResultBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new ChargingTerminalsItemHolder(mActivity);
        }
    }
}
