/*
 * Shows the recharge screen through a RechargeHolder. initSuccessView creates the holder, sets the
 * title and back button, refreshes it with null data and returns the holder's root view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.RechargeHolder;

public class RechargeActivity extends BaseActivity {
    private RechargeHolder mRechargeHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mRechargeHolder = new RechargeHolder(activity);
        mRechargeHolder.mTitleHolder.setTitle("充值");
        mRechargeHolder.mTitleHolder.setReturnVisible(true);
        mRechargeHolder.refreshHolderView(null);
        return mRechargeHolder.mHolderView;
    }
}
