/*
 * Shows the about-us screen with no data loading: onInitData reports SUCCESS at once.
 * initSuccessView builds an AboutUsHolder, titles it and shows its return button, refreshes it
 * with null data and returns the holder's root view.
 */
package com.ixvaria.charging.ui.settings.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.settings.holder.AboutUsHolder;

public class AboutUsActivity extends BaseActivity {
    private AboutUsHolder mAboutUsHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mAboutUsHolder = new AboutUsHolder(activity);
        mAboutUsHolder.mTitleHolder.setTitle(R.string.about_us);
        mAboutUsHolder.mTitleHolder.setReturnVisible(true);
        mAboutUsHolder.refreshHolderView(null);
        return mAboutUsHolder.mHolderView;
    }

}
