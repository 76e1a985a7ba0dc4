/*
 * Shows charging records through a RecordOfChargingHolder. No title or back button is set by this
 * activity; initSuccessView only refreshes the holder with null data and returns its view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.RecordOfChargingHolder;

public class RecordOfChargingActivity extends BaseActivity {
    private RecordOfChargingHolder mRecordOfChargingHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mRecordOfChargingHolder = new RecordOfChargingHolder(activity);
        mRecordOfChargingHolder.refreshHolderView(null);
        return mRecordOfChargingHolder.mHolderView;
    }
}
