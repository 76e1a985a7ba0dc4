/*
 * Shows the add-location screen without fetching anything, since onInitData returns SUCCESS
 * straight away. initSuccessView creates an AddLocationHolder, sets its title and return button,
 * refreshes it with null and hands back its root view for display.
 */
package com.ixvaria.charging.ui.settings.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.settings.holder.AddLocationHolder;

public class AddLocationActivity extends BaseActivity {
    private AddLocationHolder mAddLocationHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mAddLocationHolder = new AddLocationHolder(activity);
        mAddLocationHolder.mTitleHolder.setTitle(R.string.add_location);
        mAddLocationHolder.mTitleHolder.setReturnVisible(true);
        mAddLocationHolder.refreshHolderView(null);
        return mAddLocationHolder.mHolderView;
    }


}
