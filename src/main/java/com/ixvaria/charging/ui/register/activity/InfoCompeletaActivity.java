/*
 * Hosts the InfoCompeletaHolder screen. onInitData returns SUCCESS without loading anything, and
 * initSuccessView creates the holder and returns its root view.
 */
package com.ixvaria.charging.ui.register.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.register.holder.InfoCompeletaHolder;

public class InfoCompeletaActivity extends BaseActivity {

    private InfoCompeletaHolder mInfoCompeletaHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mInfoCompeletaHolder = new InfoCompeletaHolder(this);
        // Unlike the sibling register screens, this holder gets an explicit view setup call before
        // refreshHolderView fills it with null data.
        mInfoCompeletaHolder.initHolderViewAndFindViews();
        mInfoCompeletaHolder.refreshHolderView(null);
        return mInfoCompeletaHolder.mHolderView;
    }
}
