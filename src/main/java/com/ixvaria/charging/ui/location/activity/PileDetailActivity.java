/*
 * Shows pile details from a PileDetailHolder and closes without an exit animation when back is
 * pressed.
 */
package com.ixvaria.charging.ui.location.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.PileDetailHolder;

public class PileDetailActivity extends BaseActivity {

    private PileDetailHolder mPileDetailHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mPileDetailHolder = new PileDetailHolder(this);
        mPileDetailHolder.refreshHolderView(null);
        return mPileDetailHolder.mHolderView;
    }

    /**
     * 目的：禁止页面返回时动画
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This call comes after super.onBackPressed has started finishing the activity, so the
        // zero enter and exit animations replace the default transition.
        overridePendingTransition(0, 0);
    }
}
