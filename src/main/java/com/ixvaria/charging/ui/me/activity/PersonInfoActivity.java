/*
 * Shows the personal information screen through a PersonInfoHolder. initSuccessView builds the
 * holder, sets its title, shows the back button, refreshes it with null data and returns its root
 * view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.PersonInfoHolder;

public class PersonInfoActivity extends BaseActivity {
    private PersonInfoHolder mPersonInfoHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mPersonInfoHolder = new PersonInfoHolder(activity);
        mPersonInfoHolder.mTitleHolder.setTitle("个人信息");
        mPersonInfoHolder.mTitleHolder.setReturnVisible(true);
        mPersonInfoHolder.refreshHolderView(null);
        return mPersonInfoHolder.mHolderView;
    }
}
