/*
 * Shows the recharge history screen through a ChargeDetailsHolder. initSuccessView creates the
 * holder, titles it, enables its back button, refreshes it with null data and returns the holder's
 * root view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.ChargeDetailsHolder;

public class ChargeDetailsActivity extends BaseActivity {
    private ChargeDetailsHolder mChargeDetailsHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately; the activity loads nothing itself.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mChargeDetailsHolder = new ChargeDetailsHolder(activity);
        mChargeDetailsHolder.mTitleHolder.setTitle("充值记录");
        mChargeDetailsHolder.mTitleHolder.setReturnVisible(true);
        mChargeDetailsHolder.refreshHolderView(null);
        return mChargeDetailsHolder.mHolderView;
    }
}
