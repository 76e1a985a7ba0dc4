/*
 * Shows the car model selection screen through a CarHolder. initSuccessView creates the holder,
 * sets its title and back button, refreshes it with null data and returns the holder's root view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.CarHolder;

public class CarActivity extends BaseActivity {
    private CarHolder mCarHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS without any loading work of its own.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mCarHolder = new CarHolder(activity);
        mCarHolder.mTitleHolder.setTitle("选择车型");
        mCarHolder.mTitleHolder.setReturnVisible(true);
        mCarHolder.refreshHolderView(null);
        return mCarHolder.mHolderView;
    }
}
