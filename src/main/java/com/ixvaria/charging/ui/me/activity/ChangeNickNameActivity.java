/*
 * Shows the nickname change screen, with all content in a ChangeNickNameHolder. initSuccessView
 * creates it, sets the title and back button, refreshes it with null data and returns the holder's
 * root view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.ChangeNickNameHolder;

public class ChangeNickNameActivity extends BaseActivity {
    private ChangeNickNameHolder mChangeNickNameHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately, with no loading step in this activity.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mChangeNickNameHolder = new ChangeNickNameHolder(activity);
        mChangeNickNameHolder.mTitleHolder.setTitle("修改昵称");
        mChangeNickNameHolder.mTitleHolder.setReturnVisible(true);
        mChangeNickNameHolder.refreshHolderView(null);
        return mChangeNickNameHolder.mHolderView;
    }
}
