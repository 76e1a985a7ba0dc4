/*
 * Shows the settings screen without loading data, since onInitData returns SUCCESS at once.
 * initSuccessView creates a SettingsHolder, sets the settings title and a visible return button,
 * refreshes it with null and returns its root view.
 */
package com.ixvaria.charging.ui.settings.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.settings.holder.SettingsHolder;

public class SettingsActivity extends BaseActivity {
    private SettingsHolder mSettingsHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mSettingsHolder = new SettingsHolder(activity);
        mSettingsHolder.mTitleHolder.setTitle(R.string.settings);
        mSettingsHolder.mTitleHolder.setReturnVisible(true);
        mSettingsHolder.refreshHolderView(null);
        return mSettingsHolder.mHolderView;
    }

}
