/*
 * Shows recharge records through a RechargeRecordHolder. This activity sets no title or back
 * button; it refreshes the holder with null data and returns its root view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.RechargeRecordHolder;

public class RechargeRecordActivity extends BaseActivity {
    private RechargeRecordHolder mRechargeRecordHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mRechargeRecordHolder = new RechargeRecordHolder(activity);
        mRechargeRecordHolder.refreshHolderView(null);
        return mRechargeRecordHolder.mHolderView;
    }
}
