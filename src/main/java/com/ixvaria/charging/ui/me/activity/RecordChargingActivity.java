/*
 * Shows the charging record screen through a RecordChargingHolder. initSuccessView creates the
 * holder, sets its title, shows the back button, refreshes it with null data and returns its root
 * view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.RecordChargingHolder;

public class RecordChargingActivity extends BaseActivity {
    private RecordChargingHolder mRecordChargingHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately, with no loading step here.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mRecordChargingHolder = new RecordChargingHolder(activity);
        mRecordChargingHolder.mTitleHolder.setTitle("充电记录");
        mRecordChargingHolder.mTitleHolder.setReturnVisible(true);
        mRecordChargingHolder.refreshHolderView(null);
        return mRecordChargingHolder.mHolderView;
    }
}
