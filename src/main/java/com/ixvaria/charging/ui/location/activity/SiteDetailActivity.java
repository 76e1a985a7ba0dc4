/*
 * Shows site details from a SiteDetailHolder and records a Umeng analytics event whenever that
 * page is built.
 */
package com.ixvaria.charging.ui.location.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.SiteDetailHolder;
import com.umeng.analytics.MobclickAgent;

public class SiteDetailActivity extends BaseActivity {

    private SiteDetailHolder mSiteDetailHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {

        // The event is sent each time the success view is created, before the holder exists.
        MobclickAgent.onEvent(this, "43");

        mSiteDetailHolder = new SiteDetailHolder(this);
        mSiteDetailHolder.refreshHolderView(null);

        return mSiteDetailHolder.mHolderView;
    }

}
