/*
 * Shows the glossary screen titled 名词解释 through a LgognameHolder. initSuccessView creates it, sets
 * the title and back button, refreshes it with null data and returns the holder's root view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.LgognameHolder;

public class LgognameActivity extends BaseActivity {
    private LgognameHolder mLgognameHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mLgognameHolder = new LgognameHolder(activity);
        mLgognameHolder.mTitleHolder.setTitle("名词解释");
        mLgognameHolder.mTitleHolder.setReturnVisible(true);
        mLgognameHolder.refreshHolderView(null);
        return mLgognameHolder.mHolderView;
    }
}
