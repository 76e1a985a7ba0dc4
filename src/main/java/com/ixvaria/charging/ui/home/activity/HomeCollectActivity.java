/*
 * Hosts the collection screen. Init always reports SUCCESS with no loading, and the success page
 * is the view of a HomeCollectHolder that is refreshed once with null data.
 */
package com.ixvaria.charging.ui.home.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.home.holder.HomeCollectHolder;

public class HomeCollectActivity extends BaseActivity {

    private HomeCollectHolder mHomeCollectHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mHomeCollectHolder = new HomeCollectHolder(this);
        mHomeCollectHolder.refreshHolderView(null);
        return mHomeCollectHolder.mHolderView;
    }
}
