/*
 * Shows a site's pictures through a SitePicsHolder, with the title bar set to the picture string
 * and no data loaded up front.
 */
package com.ixvaria.charging.ui.location.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.SitePicsHolder;

/**
 * <pre>
 *     desc  : 站点图片
 * </pre>
 */
public class SitePicsActivity extends BaseActivity {

    private SitePicsHolder mSitePicsHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mSitePicsHolder = new SitePicsHolder(this);
        // The title is set before refreshHolderView, and the holder is kept in a field while only
        // its root view is returned.
        mSitePicsHolder.mTitleHolder.setTitle(R.string.picture);
        mSitePicsHolder.refreshHolderView(null);
        return mSitePicsHolder.mHolderView;
    }
}
