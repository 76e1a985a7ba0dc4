/*
 * Shows transaction details through a WalletDetailsHolder. initSuccessView creates the holder,
 * sets its title, shows the back button, refreshes it with null data and returns the holder's root
 * view.
 */
package com.ixvaria.charging.ui.me.activity;

import android.view.View;

import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.ui.me.holder.WalletDetailsHolder;

public class WalletDetailsActivity extends BaseActivity {
    private WalletDetailsHolder mWalletDetailsHolder;

    @Override
    public LoadingPager.LoadDataResult onInitData() {
        // Returns SUCCESS immediately.
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mWalletDetailsHolder = new WalletDetailsHolder(activity);
        mWalletDetailsHolder.mTitleHolder.setTitle("交易详情");
        mWalletDetailsHolder.mTitleHolder.setReturnVisible(true);
        mWalletDetailsHolder.refreshHolderView(null);
        return mWalletDetailsHolder.mHolderView;
    }
}
