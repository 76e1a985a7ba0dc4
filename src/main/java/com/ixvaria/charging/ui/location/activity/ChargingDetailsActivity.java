/*
 * Shows the charging details page with no loading step; the whole page comes from a
 * ChargingDetailsPagerHolder that is built when the success view is requested.
 */
package com.ixvaria.charging.ui.location.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.ChargingDetailsPagerHolder;

public class ChargingDetailsActivity extends BaseActivity {

    private ChargingDetailsPagerHolder mChargingDetailsPagerHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        // The holder is kept in a field and filled with null data, and its root view becomes the
        // page content.
        mChargingDetailsPagerHolder = new ChargingDetailsPagerHolder(activity);
        mChargingDetailsPagerHolder.refreshHolderView(null);
        return mChargingDetailsPagerHolder.mHolderView;
    }

}
