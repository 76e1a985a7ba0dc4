/*
 * Shows the change-password screen: onInitData returns SUCCESS without loading anything.
 * initSuccessView creates a ChangePasswordHolder, sets the change-password title, makes the return
 * button visible, refreshes the holder with null data and returns its root view for display.
 */
package com.ixvaria.charging.ui.settings.activity;

import android.view.View;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.settings.holder.ChangePasswordHolder;

public class ChangePasswordActivity extends BaseActivity {
    private ChangePasswordHolder mChangePasswordHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mChangePasswordHolder = new ChangePasswordHolder(activity);
        mChangePasswordHolder.mTitleHolder.setTitle(R.string.change_password);
        mChangePasswordHolder.mTitleHolder.setReturnVisible(true);
        mChangePasswordHolder.refreshHolderView(null);
        return mChangePasswordHolder.mHolderView;
    }

}
