/*
 * Shows the user's charging records twenty per page, sending the token from UserData and the page
 * number as a string. Pull-down resets to page 1, and pull-up asks for the page after the last one
 * loaded while the response says more exist. onSuccess clears the list on page 1, appends each
 * page and switches pull-up on or off. It then rebuilds the adapter over everything loaded so far.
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
import java.util.List;

public class OpenRecordHolder extends BaseHolder implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_open_record)
    NoScrollListView mLvOpenRecord;
    private RecordOfChargingProtocol mRecordOfChargingProtocol;
    @Bind(R.id.refresh_open_record)
    PullToRefreshScrollView mRefreshOpenRecord;
    private View mFootView;
    /**
     * page is the page now being requested. mLoadedPage is the last page whose response succeeded.
     */
    private int page=1;
    /**
     * Pull-up counts from this field, so a failed request is retried instead of skipped. For
     * example, if page 2 is loaded and page 3 fails, page stays 3, mLoadedPage stays 2, and the
     * next pull-up asks for 3 again.
     */
    private int mLoadedPage=1;
    private RecordOfChargingBean mRecordOfChargingBean;
    /**
     * This holds every page loaded since the last page-1 response, in the order the pages arrived.
     */
    private List<RecordOfChargingBean.ListBean> mAllList = new ArrayList<>();
    public OpenRecordHolder(BaseFragment activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_open_record);
    }

    @Override
    public void refreshHolderView(Object data) {
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.list_foot, null);
        mRecordOfChargingProtocol = new RecordOfChargingProtocol();
        loadData();
        initRefresh();
    }

    private void loadData() {
        mLvOpenRecord.removeFooterView(mFootView);
        // The page goes in as text; for example, page 2 is sent as "2" with a page size of "20".
        mRecordOfChargingProtocol.setPostParams(mRecordOfChargingProtocol.getParams(UserData.getToken(),"","",""+page,"20","0"));
        loadData(mRecordOfChargingProtocol,1);
    }

    private void initRefresh() {
        mRefreshOpenRecord.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshOpenRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                loadData();
                MyApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeRefresh();
                    }
                },5000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up only becomes possible after onSuccess sets mode BOTH, and that same call
                // assigns mRecordOfChargingBean, so the bean is set by the time this runs.
                if (mRecordOfChargingBean.isNext()) {
                    page = mLoadedPage + 1;
                    loadData();
                } else {
                    closeRefresh();
                }
            }
        });
    }

    private void closeRefresh(){
        if(mRefreshOpenRecord.isRefreshing()){
            mRefreshOpenRecord.onRefreshComplete();
        }
    }



    @Override
    protected void onSuccess(int requestCode, ResultBean bean) {
        super.onSuccess(requestCode, bean);
        if(bean.isSuccess()){
            // Only a page-1 response replaces the list; every later page is appended.
            if (page == 1)
                mAllList.clear();
            mLoadedPage = page;
            mRecordOfChargingBean = JSONUtils.getObjectByJson(bean.getData(), RecordOfChargingBean.class);
            // On the last page the footer is shown and pull-up is turned off. Otherwise mode BOTH
            // lets the user request the next page.
            if (!mRecordOfChargingBean.isNext()) {
                mLvOpenRecord.addFooterView(mFootView, null, false);
                mRefreshOpenRecord.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mRefreshOpenRecord.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mAllList.addAll(mRecordOfChargingBean.getList());
            initList();
        }
        // The spinner closes even when the result is unsuccessful.
        closeRefresh();
    }

    /**
     * A new adapter is built over the whole accumulated list after each page, instead of the old
     * adapter being updated.
     */
    private void initList() {
        OpenRecordAdapter openRecordAdapter = new OpenRecordAdapter(mAllList);
        mLvOpenRecord.setAdapter(openRecordAdapter);
        mLvOpenRecord.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row shows the same toast, whatever its position.
        showToast("该订单未结算");
    }

    class OpenRecordAdapter extends SupperAdapter<RecordOfChargingBean.ListBean>{
        public OpenRecordAdapter(List<RecordOfChargingBean.ListBean> datas) {
            super(datas);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new RecordOfChargingItemHolder(mActivity,0);
        }
    }
}
