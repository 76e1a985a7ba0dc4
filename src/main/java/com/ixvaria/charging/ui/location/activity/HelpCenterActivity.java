/*
 * Shows the help center screen from a HelpCenterHolder, with no data loaded up front.
 */
package com.ixvaria.charging.ui.location.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.location.holder.HelpCenterHolder;

public class HelpCenterActivity extends BaseActivity {
    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        HelpCenterHolder helpCenterHolder = new HelpCenterHolder(activity);
        // The title bar gets its text and a visible back button before the holder is refreshed
        // with null data; only the holder's root view is kept, through the page.
        helpCenterHolder.mTitleHolder.setTitle(R.string.help_center);
        helpCenterHolder.mTitleHolder.setReturnVisible(true);
        helpCenterHolder.refreshHolderView(null);
        return helpCenterHolder.mHolderView;
    }
}
