/*
 * Shows the operation guide screen through a GuideHolder. initSuccessView builds it, sets the
 * title and back button, refreshes it with null data and returns its root view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.GuideHolder;

public class GuideActivity extends BaseActivity {
    private GuideHolder mGuideHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mGuideHolder = new GuideHolder(activity);
        mGuideHolder.mTitleHolder.setTitle("操作指南");
        mGuideHolder.mTitleHolder.setReturnVisible(true);
        mGuideHolder.refreshHolderView(null);
        return mGuideHolder.mHolderView;
    }
}
