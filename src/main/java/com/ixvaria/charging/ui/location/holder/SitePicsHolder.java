/*
 * Lists a charging station's photos in a grid, loads them page by page and opens a viewer when one
 * is tapped. refreshHolderView reads the station id from the intent, attaches an adapter over the
 * shared mPicList, starts the first load and sets up pull-to-refresh. Pulling down resets to page
 * 1, and pulling up requests another page only while the last response reported more. onSuccess
 * replaces the list on page 1 and appends to it otherwise, then updates the refresh mode and the
 * footer.
 */
package com.ixvaria.charging.ui.location.holder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.base.SupperAdapter;
import com.ixvaria.charging.bean.ResultBean;
import com.ixvaria.charging.ui.location.activity.PictureViewActivity;
import com.ixvaria.charging.ui.location.bean.SitePicBeen;
import com.ixvaria.charging.ui.location.protocol.SitePicProcotol;
import com.ixvaria.charging.utils.JSONUtils;
import com.ixvaria.charging.utils.UIUtils;
import com.ixvaria.charging.weight.NoScrollGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SitePicsHolder extends BaseTitleHolder implements AdapterView.OnItemClickListener {
    /**
     * Action code passed to loadData. onSuccess does not check it, so it handles every successful
     * result as a page of pictures.
     */
    private static final int PIC = 100;
    @Bind(R.id.gv_pic)
    NoScrollGridView mGvPic;
    @Bind(R.id.prsv_pic)
    PullToRefreshScrollView mPrsvPic;
    @Bind(R.id.tv_footer)
    TextView mTvFooter;
    private SitePicProcotol mSitePicProcotol;
    /**
     * Owned here and shared with the adapter and the viewer intent. It is changed in place so that
     * the adapter sees new items.
     */
    private List<SitePicBeen.List> mPicList = new ArrayList<SitePicBeen.List>();
    private PicsAdapter mPicsAdapter;
    private SitePicBeen mSitePicBeen;
    /**
     * 1-based page number of the next request.
     */
    private int mPage = 1;
    private String mStationId;

    public SitePicsHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_site_pics);
    }

    @Override
    public void refreshHolderView(Object data) {
        mSitePicProcotol = new SitePicProcotol();
        mStationId = getIntent().getStringExtra("STATIONID");

        mPicsAdapter = new PicsAdapter(mPicList);
        mGvPic.setAdapter(mPicsAdapter);
        mGvPic.setOnItemClickListener(this);
        loadPicData();

        mPrsvPic.setMode(PullToRefreshBase.Mode.BOTH);
        mPrsvPic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mPage = 1;
                loadPicData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // If no response has arrived yet, or the last one had next false, this only stops
                // the refresh indicator.
                if (mSitePicBeen != null && mSitePicBeen.next) {
                    mPage++;
                    loadPicData();
                } else {
                    closeRefresh();
                }
            }
        });
    }

    /**
     * The guard is there because loads also run outside a pull gesture, when no refresh indicator
     * is showing.
     */
    private void closeRefresh() {
        if (mPrsvPic.isRefreshing()) {
            mPrsvPic.onRefreshComplete();
        }
    }

    private void loadPicData() {
        // Requests pages of 20, ordered by id with the newest first.
        mSitePicProcotol.setPostParams(mSitePicProcotol.getParams(mStationId, mPage, 20, "ID desc"));
        loadData(PIC, mSitePicProcotol, 1);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(UIUtils.getContext(), PictureViewActivity.class);
        intent.putExtra("index", position);
        // Sends the whole current list along with the tapped position as the start index. The cast
        // works because mPicList is an ArrayList, which is Serializable.
        intent.putExtra("picList", (Serializable) mPicList);
        startActivity(intent);
    }

    @Override
    protected void onSuccess(int action, ResultBean result) {
        super.onSuccess(action, result);
        mSitePicBeen = JSONUtils.getObjectByJson(result.getData(), SitePicBeen.class);
        if (mSitePicBeen != null) {
            // Page 1 replaces the list, so a pull-down does not duplicate items, and later pages
            // append. For example, after pages 1 and 2 the list holds up to 40 pictures.
            if (mPage == 1) {
                mPicList.clear();
            }
            mPicList.addAll(mSitePicBeen.list);
            mPicsAdapter.notifyDataSetChanged();
            // When there are no further pages, pull-up is turned off and the footer is shown.
            mPrsvPic.setMode(true == mSitePicBeen.next ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
            mTvFooter.setVisibility(true == mSitePicBeen.next ? View.GONE : View.VISIBLE);
        }
        // Runs even when parsing yields null, so the refresh indicator still stops.
        closeRefresh();
    }

    private class PicsAdapter extends SupperAdapter<SitePicBeen.List> {
        private PicsAdapter(List<SitePicBeen.List> lists) {
            super(lists);
        }

        @Override
        public BaseHolder getSpecialBaseHolder(int position) {
            return new PicsItemHolder(mActivity);
        }
    }
}
