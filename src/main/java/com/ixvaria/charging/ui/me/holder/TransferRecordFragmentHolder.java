/*
 * Shows the user's transfer records as a paged list of 20 per page inside a pull-to-refresh scroll
 * view. page holds the page being requested and mLoadedPage the last page received. Pulling down
 * reloads from page 1, and pulling up asks for the page after mLoadedPage while the server reports
 * more. onSuccess clears the list for page 1, appends the new rows and rebuilds the adapter.
 * Tapping a row opens its details screen.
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
import com.ixvaria.charging.ui.me.bean.TransferRecordBean;
import com.ixvaria.charging.ui.me.protocol.TransferRecordProtocol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.UserData;
import com.ixvaria.charging.weight.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：转账记录
 */
public class TransferRecordFragmentHolder extends BaseHolder implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_transfer_record)
    NoScrollListView mLvTransferRecord;
    @Bind(R.id.refresh_transfer)
    PullToRefreshScrollView mRefreshTransfer;

    /**
     * Page number sent with the next request; onSuccess reads it to decide whether to clear the
     * list first.
     */
    private int page = 1;
    /**
     * Last page number whose response was received successfully.
     */
    private int mLoadedPage = 0;
    private TransferRecordProtocol mTransferRecordProtocol;
    private TransferRecordBean mTransferRecordBean;
    private List<TransferRecordBean.ListBean> mAllList = new ArrayList<>();

    /**
     * Non-selectable footer added under the list once the server reports no further page.
     */
    private View mFootView;

    public TransferRecordFragmentHolder(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.fragment_transfer_record);
    }

    @Override
    public void refreshHolderView(Object data) {
        mFootView = LayoutInflater.from(mActivity).inflate(R.layout.list_foot, null);
        mTransferRecordProtocol = new TransferRecordProtocol();
        loadData();
        initRefresh();
    }

    private void loadData() {
        // The footer is removed before every request, so onSuccess adds at most one copy back when
        // the last page arrives.
        mLvTransferRecord.removeFooterView(mFootView);

        // Sends the token, a page size of 20 and the page number, all as strings.
        mTransferRecordProtocol.setPostParams(mTransferRecordProtocol.getParams(UserData.getToken(), "20", page + ""));
        loadData(mTransferRecordProtocol, 1);
    }

    private void initRefresh() {
        mRefreshTransfer.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshTransfer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                loadData();

                // Fallback that closes the refresh indicator after 5000 ms even if no response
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
                // Pull-up is only possible after onSuccess has switched the mode to BOTH, which
                // needs a parsed mTransferRecordBean. Building on mLoadedPage rather than page
                // means a failed request is retried instead of skipped: after page 2 loads and
                // page 3 fails, the next pull asks for 3 again.
                if (mTransferRecordBean.isNext()) {
                    page = mLoadedPage + 1;
                    loadData();
                } else {

                    closeRefresh();
                }
            }
        });
    }

    /**
     * Checks isRefreshing so that both the delayed fallback and the response handler can call this
     * without conflict.
     */
    private void closeRefresh() {
        if (mRefreshTransfer.isRefreshing()) {
            mRefreshTransfer.onRefreshComplete();
        }
    }

    /**
     * Each call installs a new adapter over the same mAllList, so the list shows every page
     * accumulated so far.
     */
    private void initListView() {
        TransferRecordAdapter adapter = new TransferRecordAdapter(mAllList);
        mLvTransferRecord.setAdapter(adapter);

        mLvTransferRecord.setOnItemClickListener(this);
    }

    /**
     * closeRefresh runs whether or not the result succeeded. An unparsable body leaves the list
     * and mLoadedPage unchanged.
     */
    @Override
    protected void onSuccess(int actionId, ResultBean resultBean) {
        super.onSuccess(actionId, resultBean);
        if (resultBean.isSuccess()) {
            if (page == 1) {
                mAllList.clear();
            }
            mTransferRecordBean = JSONUtils.getObjectByJson(resultBean.getData(), TransferRecordBean.class);
            if (mTransferRecordBean != null) {
                if (!mTransferRecordBean.isNext()) {
                    // Once the last page arrives, pull-up is turned off again, so
                    // onPullUpToRefresh is not reached.
                    mLvTransferRecord.addFooterView(mFootView, null, false);
                    mRefreshTransfer.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mRefreshTransfer.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAllList.addAll(mTransferRecordBean.getList());
                mLoadedPage = page;
                initListView();
            }
        }

        closeRefresh();
    }

    class TransferRecordAdapter extends SupperAdapter<TransferRecordBean.ListBean> {

        public TransferRecordAdapter(List<TransferRecordBean.ListBean> arrayList) {
            super(arrayList);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int positions) {
            return new TransferRecordItemHolder(mActivity);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the adapter shows every loaded page, so index into the accumulated list
        String transferAccountId = mAllList.get(position).getTransferAccountId();
        // WalletDetailsActivity receives a STARTTYPE of "TransferRecord" together with the
        // record's transfer id.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("STARTTYPE", "TransferRecord");
        maps.put("transferId", transferAccountId);
        startActivity(maps, WalletDetailsActivity.class);
    }
}
