/*
 * Hosts the tariff detail screen. Init reports SUCCESS at once, and the shown page is the view of
 * a HomeTariffDetailHolder built from the activity and refreshed once with null data.
 */
package com.ixvaria.charging.ui.home.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.home.holder.HomeTariffDetailHolder;

public class HomeTariffDetailActivity extends BaseActivity {

    private HomeTariffDetailHolder mHomeTariffDetailHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {

        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mHomeTariffDetailHolder = new HomeTariffDetailHolder(activity);
        mHomeTariffDetailHolder.refreshHolderView(null);

        return mHomeTariffDetailHolder.mHolderView;
    }
}
